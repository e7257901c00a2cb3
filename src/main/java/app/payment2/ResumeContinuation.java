/*
 * Continuation for the static PaymentController.resumeAfterSuspend, carrying only the label and
 * result.
 */
package app.payment2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final PaymentController this$0;

    public ResumeContinuation(PaymentController paymentController, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = paymentController;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The controller is passed explicitly because the method is static.
        return PaymentController.resumeAfterSuspend(this.this$0, this);
    }
}
