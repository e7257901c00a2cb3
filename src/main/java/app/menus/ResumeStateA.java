/*
 * Holds the resume state of a suspended MenuRepository.loadCashbacks call. On resumption it stores
 * the delivered value and calls loadCashbacks again with null, 0 and itself.
 */
package app.menus;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeStateA extends ContinuationImpl {

    public int stateBits;

    public Object owner;

    public Object input;

    public Object result;

    public final MenuRepository menuRepository;

    public ResumeStateA(MenuRepository menuRepository, ContinuationImpl continuation) {
        super(continuation);
        this.menuRepository = menuRepository;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this re-entry as a resumption. Only result and stateBits are written
        // here, while owner and input are left untouched.
        this.stateBits |= Integer.MIN_VALUE;
        return menuRepository.loadCashbacks(null, 0, this);
    }
}
