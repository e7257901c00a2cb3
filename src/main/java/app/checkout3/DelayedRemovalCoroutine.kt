/*
 * Pauses with delay(600) and then removes the given payment method from the view model;
 * ProcessPaymentCoroutine launches it after a successful payment.
 */
package app.checkout3

import fi.delay
import paymentmethod.CredentialResult

class DelayedRemovalCoroutine(
    private val viewModel: CheckoutViewModel,
    private val paymentMethod: CredentialResult
) {
    suspend operator fun invoke() {
        delay(600)
        viewModel.removePaymentMethod(paymentMethod)
    }
}
