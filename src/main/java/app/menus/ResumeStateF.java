/*
 * Holds the resume state of a suspended MenuRepository.isCategoryEnabled call. When resumed, it
 * records the value and re-enters that method with itself.
 */
package app.menus;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeStateF extends ContinuationImpl {

    public Object result;

    public int stateBits;

    public final MenuRepository owner;

    public ResumeStateF(MenuRepository menuRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = menuRepository;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this re-entry as a resumption rather than a fresh call.
        this.stateBits |= Integer.MIN_VALUE;
        return owner.isCategoryEnabled(null, this);
    }
}
