/*
 * Continuation for PaymentController.handleMethod. L$0 to L$2 keep the controller, a
 * PaymentMethodModel and a Throwable while the call is suspended.
 */
package app.payment2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import payment.model.PaymentMethodModel;

public final class PaymentFlowContinuation extends ContinuationImpl {
    public PaymentController L$0;
    public PaymentMethodModel L$1;
    public Throwable L$2;
    public int label;
    public Object result;
    public final PaymentController this$0;

    public PaymentFlowContinuation(PaymentController paymentController, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = paymentController;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Flags resumption in the sign bit of label and resumes handleMethod with this frame.
        return this.this$0.handleMethod(null, null, this);
    }
}
