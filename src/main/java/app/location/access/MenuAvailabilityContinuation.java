/*
 * Keeps the state of LocationAccessChecker.evaluate across suspensions, storing names, two flags
 * and a menu object in fields. When resumed, it re-enters evaluate with itself as the
 * continuation.
 */
package app.location.access;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MenuAvailabilityContinuation extends ContinuationImpl {

    public Object $result;
    public int label;
    public final LocationAccessChecker owner;

    public String menuName;
    public String categoryName;
    public boolean isAvailable;
    public boolean isEnabled;

    public Object menu;

    public MenuAvailabilityContinuation(LocationAccessChecker owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.$result = result;
        // Sets the sign bit of label and keeps its lower bits, so a label of 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return owner.evaluate(
                null,
                null,
                null,
                this
        );
    }
}
