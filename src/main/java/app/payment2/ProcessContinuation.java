/*
 * Continuation for ActivityBackLambda.process. It keeps only the resume label and the result
 * delivered on resumption.
 */
package app.payment2;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ActivityBackLambda this$0;

    public ProcessContinuation(ActivityBackLambda activityBackLambda, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = activityBackLambda;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.this$0.process(null, this);
        // A suspended outcome is returned unchanged, while a finished one is wrapped in
        // kotlin.Result for the caller.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new Result(outcome);
    }
}
