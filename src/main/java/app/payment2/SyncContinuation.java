/*
 * Continuation for ActivityBackLambda.sync. It keeps the lambda in L$0 across suspension.
 */
package app.payment2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuation extends ContinuationImpl {
    public ActivityBackLambda L$0;
    public int label;
    public Object result;
    public final ActivityBackLambda this$0;

    public SyncContinuation(ActivityBackLambda activityBackLambda, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = activityBackLambda;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Marks resumption, then calls sync again with this frame.
        return this.this$0.sync(null, null, null, null, false, this);
    }
}
