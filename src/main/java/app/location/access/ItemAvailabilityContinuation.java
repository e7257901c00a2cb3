/*
 * Holds the suspended state of BusinessUseCase.checkItemAvailability: its public fields keep menu,
 * category and item values plus two flags across resumptions. invokeSuspend re-enters that method
 * with this object as its continuation.
 */
package app.location.access;

import app.actions3.BusinessUseCase;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ItemAvailabilityContinuation extends ContinuationImpl {

    public Object $result;
    public int label;
    public final BusinessUseCase owner;

    public String menuName;
    public String categoryName;
    public String itemName;

    public boolean isSelected;

    public BusinessUseCase menu;

    public String categoryId;

    public boolean isEnabled;

    public ItemAvailabilityContinuation(BusinessUseCase owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.$result = result;
        // Sets only the sign bit of label and keeps its lower bits, so a label of 2 becomes
        // 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return owner.checkItemAvailability(
                false,
                null,
                null,
                null,
                null,
                this
        );
    }
}
