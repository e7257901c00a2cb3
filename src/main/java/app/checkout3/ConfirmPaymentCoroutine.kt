package app.checkout3

import casts.Casts
import paymentmethod.CredentialResult

/**
 * Waits for the handler to resolve, then throws; never returns normally.
 */
class ConfirmPaymentCoroutine(private val viewModel: CheckoutViewModel, private val paymentMethod: CredentialResult) {
    suspend operator fun invoke() {
        val handler = viewModel.handlerDeferred.await()
        // Fails with the cast error for the awaited handler
        throw Casts.failedCast(handler)
    }
}
