/*
 * Continuation for FlowEmitter.closeAndFinishPaymentSheet. It keeps the emitter in L$0 and records
 * the resume label and delivered result.
 */
package app.payment2;

import app.flow.FlowEmitter;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public FlowEmitter L$0;
    public int label;
    public Object result;
    public final FlowEmitter this$0;

    public FetchContinuation(FlowEmitter flowEmitter, Continuation continuation) {
        super(continuation);
        this.this$0 = flowEmitter;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The top bit of label flags resumption before this frame is handed back to the method.
        return this.this$0.closeAndFinishPaymentSheet(null, this);
    }
}
