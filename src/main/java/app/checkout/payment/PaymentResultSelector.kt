/*
 * Function object whose mode picks its behavior. Mode 0 ignores its argument and returns Unit;
 * other modes cast the argument to LargeCompositeRecord and return its data.
 */
package app.checkout.payment

import app.checkout.data.LargeCompositeRecord
import result.DataState
import app.fetch.PaymentResult2

class PaymentResultSelector(val mode: Int) : (Any?) -> Any? {
    override fun invoke(target: Any?): Any? {
        return when (mode) {
            // The empty block makes this branch evaluate to Unit.
            0 -> {

            }

            // A target that is not a LargeCompositeRecord throws ClassCastException.
            1 -> (target as LargeCompositeRecord).data as DataState<*>?
            else -> (target as LargeCompositeRecord).data as PaymentResult2
        }
    }

    companion object {
        val ignoreResult = PaymentResultSelector(0)
        val selectPaymentDetails = PaymentResultSelector(1)
        val selectPaymentStatus = PaymentResultSelector(2)
    }
}
