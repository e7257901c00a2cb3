/*
 * Creates a payment method from the authenticator selection and branches on the outcome. A US bank
 * account with no linked account becomes the new selection update. Any other created method is
 * confirmed in a coroutine launched on the view model's work context, so invoke returns without
 * waiting for it. A failure is logged and turned into an error message on every add-payment-method
 * screen state.
 */
package app.checkout3

import androidx.lifecycle.viewModelScope
import fi.launch
import paymentmethod.AuthenticatorSelection
import paymentmethod.PaymentMethodType
import results.ExceptionUtils
import selection.SavedSelection

class CreatePaymentMethodCoroutine(private val viewModel: CheckoutViewModel, private val input: AuthenticatorSelection) {
    suspend operator fun invoke() {
        val result = viewModel.createPaymentMethod(input)
        result.onSuccess { paymentMethod ->
            if (paymentMethod.type == PaymentMethodType.USBankAccount && paymentMethod.usBankAccount?.linkedAccount == null) {
                viewModel.selectionUpdates.value = SelectionUpdate(SavedSelection(paymentMethod))
            } else {
                viewModel.viewModelScope.launch(viewModel.workContext) {
                    ConfirmPaymentCoroutine(viewModel, paymentMethod)()
                }
            }
        }
        result.onFailure { error ->
            viewModel.logger.error("Failed to create payment method for ${input.type}", error)
            // Retry loop: the new list is built from a snapshot and stored only if screenStates
            // still holds that snapshot, so a concurrent change is redone rather than overwritten.
            do {
                val state = viewModel.screenStates.value
                val list = state.map {
                    if (it is AddPaymentMethodState) {
                        // Clears loading and sets the error text, with isAutoDismiss true only
                        // when the state already holds form values; states of other types pass
                        // through unchanged.
                        it.copy(
                            isLoading = false,
                            error = ExceptionUtils.toMessage(error, viewModel.context),
                            isAutoDismiss = it.formValues != null
                        )
                    } else it
                }
            } while (!viewModel.screenStates.compareAndSet(state, list))
        }
    }
}
