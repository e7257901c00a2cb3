/*
 * Awaits the view model's handler result and logs it under the Google Pay flow, either as a
 * payment event on success or as a payment error on failure.
 */
package app.checkout3

import exceptions.RequestException
import results.failureOrNull
import selection.PaymentFlow

class GooglePayCoroutine(private val viewModel: CheckoutViewModel) {
    suspend operator fun invoke() {
        val result = viewModel.handlerDeferred.await() as OperationResult<*>
        if (result is SuccessResult) {
            viewModel.logPaymentEvent(PaymentFlow.GooglePay, "google_pay")
        }
        result.failureOrNull()?.let {
            // The error code is taken only when the cause is a RequestException; any other cause
            // is logged with a null code.
            viewModel.logPaymentError(PaymentFlow.GooglePay, "google_pay", it.cause, (it.cause as? RequestException)?.error?.code)
        }
    }
}
