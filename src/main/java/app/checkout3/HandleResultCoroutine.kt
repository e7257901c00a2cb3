/*
 * Processes a payment for the given credential and reacts to the result. On failure, while the
 * select-payment-method screen is current, it clears loading and the error message on those
 * states. On success it removes the credential that the result carries.
 */
package app.checkout3

import paymentmethod.CredentialResult

class HandleResultCoroutine(private val viewModel: CheckoutViewModel, private val paymentMethod: CredentialResult) {
    suspend operator fun invoke() {
        // Results that are neither FailureResult nor SuccessResult lead to no action.
        when (val result = viewModel.processPayment(paymentMethod)) {
            is FailureResult -> {
                if (viewModel.viewState.value is SelectPaymentMethodState) {
                    // Compare-and-set loop: it retries with a fresh snapshot if screenStates
                    // changed while the list was being built.
                    do {
                        val state = viewModel.screenStates.value
                        val list = state.map {
                            if (it is SelectPaymentMethodState) it.copy(isLoading = false, errorMessage = null) else it
                        }
                    } while (!viewModel.screenStates.compareAndSet(state, list))
                }
            }
            is SuccessResult -> {
                // The cast throws ClassCastException if the success value is not a
                // CredentialResult.
                viewModel.removePaymentMethod(result.value as CredentialResult)
            }
        }
    }
}
