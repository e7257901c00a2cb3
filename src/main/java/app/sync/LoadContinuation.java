/*
 * Resumes AppUpdateManager.loadUpdateInfo: invokeSuspend keeps the incoming result, sets the sign
 * bit of label and calls loadUpdateInfo again with this same continuation.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final AppUpdateManager this$0;

    public LoadContinuation(AppUpdateManager updateManager, ContinuationImpl completion) {
        super(completion);
        this.this$0 = updateManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadUpdateInfo(this);
    }
}
