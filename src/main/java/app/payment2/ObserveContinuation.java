/*
 * Continuation for the static PaymentController.observe. It keeps the controller in L$0 and the
 * resume point in label.
 */
package app.payment2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ObserveContinuation extends ContinuationImpl {
    public PaymentController L$0;
    public int label;
    public Object result;
    public final PaymentController this$0;

    public ObserveContinuation(PaymentController paymentController, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = paymentController;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Because observe is static, the controller travels as its first argument.
        return PaymentController.observe(this.this$0, this);
    }
}
