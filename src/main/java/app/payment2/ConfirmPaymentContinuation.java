/*
 * Continuation for PaymentController.confirm. L$0 keeps the controller across suspension, and
 * result receives the value the call resumes with.
 */
package app.payment2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfirmPaymentContinuation extends ContinuationImpl {
    public PaymentController L$0;
    public int label;
    public Object result;
    public final PaymentController this$0;

    public ConfirmPaymentContinuation(PaymentController paymentController, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = paymentController;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label marks a resumption, so confirm can pick this frame up again.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.confirm(null, this);
    }
}
