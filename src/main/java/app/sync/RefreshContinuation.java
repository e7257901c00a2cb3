/*
 * Resumes AppUpdateManager.refresh: invokeSuspend keeps the incoming result, sets the sign bit of
 * label and re-enters refresh with this continuation, which also carries an F0_2 in L$0.
 */
package app.sync;

import ii.F0_2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {
    public F0_2 L$0;
    public int label;
    public Object result;
    public final AppUpdateManager this$0;

    public RefreshContinuation(AppUpdateManager updateManager, ContinuationImpl completion) {
        super(completion);
        this.this$0 = updateManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refresh(this);
    }
}
