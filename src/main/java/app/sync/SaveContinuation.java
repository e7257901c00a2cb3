/*
 * Resumes fetchUpdateInfo, not a save method: invokeSuspend keeps the incoming result, sets the
 * sign bit of label and re-enters fetchUpdateInfo on AppUpdateManager with this same continuation.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveContinuation extends ContinuationImpl {
    public AppUpdateManager L$0;
    public int label;
    public Object result;
    public final AppUpdateManager this$0;

    public SaveContinuation(AppUpdateManager updateManager, ContinuationImpl completion) {
        super(completion);
        this.this$0 = updateManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchUpdateInfo(this);
    }
}
