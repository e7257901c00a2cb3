/*
 * Continuation for the static SourceController.fetchConfiguration. It keeps the controller, a
 * SelectionCard and a BasketItemOptionAdapter in L$0 to L$2 while suspended.
 */
package app.payment2;

import app.sync2.BasketItemOptionAdapter;
import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import payment.model.SelectionCard;

public final class FetchConfigContinuation extends ContinuationImpl {
    public SourceController L$0;
    public SelectionCard L$1;
    public BasketItemOptionAdapter L$2;
    public int label;
    public Object result;
    public final SourceController this$0;

    public FetchConfigContinuation(SourceController sourceController, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = sourceController;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object outcome = SourceController.fetchConfiguration(this.this$0, null, null, this);
        // The COROUTINE_SUSPENDED marker passes through unchanged. Any finished value is wrapped
        // in kotlin.Result, so the resumed caller gets a Result rather than the bare value.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new Result(outcome);
    }
}
