/*
 * Resumes AppUpdateManager.startUpdate: invokeSuspend keeps the incoming result and sets the sign
 * bit of label, then re-enters startUpdate with null, null and 0 for its other arguments and this
 * continuation last.
 */
package app.sync;

import app.places.ui.LauncherHolder;
import app.ui.common.UpdateInfo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuation extends ContinuationImpl {
    public AppUpdateManager L$0;
    public UpdateInfo L$1;
    public LauncherHolder L$2;
    public int label;
    public Object result;
    public final AppUpdateManager this$0;

    public SyncContinuation(AppUpdateManager updateManager, ContinuationImpl completion) {
        super(completion);
        this.this$0 = updateManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.startUpdate(null, null, 0, this);
    }
}
