/*
 * Processes a payment and returns the failure's cause, or null when there is no failure. After a
 * success it notifies the view model and starts DelayedRemovalCoroutine separately.
 */
package app.checkout3

import androidx.lifecycle.viewModelScope
import fi.launch
import paymentmethod.CredentialResult
import results.failureOrNull

class ProcessPaymentCoroutine(private val viewModel: CheckoutViewModel) {
    suspend operator fun invoke(paymentMethod: CredentialResult): Throwable? {
        val result = viewModel.processPayment(paymentMethod)
        if (result is SuccessResult) {
            viewModel.onPaymentProcessed()
            // Launched rather than called directly, so the caller gets its result without waiting
            // out the delay before removal.
            viewModel.viewModelScope.launch(viewModel.workContext) {
                DelayedRemovalCoroutine(viewModel, paymentMethod)()
            }
        }
        return result.failureOrNull()?.cause
    }
}
