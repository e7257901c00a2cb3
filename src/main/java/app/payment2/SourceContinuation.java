/*
 * Continuation for SourceController.fetchSource, holding only the label and the delivered result.
 */
package app.payment2;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SourceContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final SourceController this$0;

    public SourceContinuation(SourceController sourceController, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = sourceController;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.this$0.fetchSource(null, this);
        // If fetchSource suspends, the marker is passed up. Otherwise its value is wrapped in
        // kotlin.Result.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new Result(outcome);
    }
}
