/*
 * Passes a successful payment state's orderId to onError; every other state is ignored.
 */
package app.checkout.payment

import app.fetch.PaymentResult2
import app.fetch.PaymentSuccessState

class ErrorMessageCollector(
    val state: PaymentResult2,
    val onError: (String) -> Unit,
) {
    fun collect() {
        if (state is PaymentSuccessState) {
            onError(state.orderId)
        }
    }
}
