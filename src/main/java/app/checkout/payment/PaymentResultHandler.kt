/*
 * Maps a payment result to screen events. Completion reports success, failure and cancellation
 * both report an unsuccessful payment, and any other result type raises no event.
 */
package app.checkout.payment

import app.payment.result.CanceledResult
import app.payment.result.CompletedResult
import app.payment.result.FailedResult
import app.payment2.PaymentParcelable

class PaymentResultHandler(val events: PaymentScreenEvents) {
    fun handleResult(result: PaymentParcelable) {
        val succeeded = result is CompletedResult
        if (succeeded) {
            events.onPaymentSucceeded()
        } else if (result is FailedResult) {
            events.onPaymentUnsuccessful()
        } else if (result is CanceledResult) {
            events.onPaymentUnsuccessful()
        }
    }
}
