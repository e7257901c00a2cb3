/*
 * Builds a no-argument callback on the payment methods view model whose action depends on an index
 * fixed at construction; index 0 does nothing.
 */
package app.payment.widget

import com.jalbenia.tech.profile.settings.personal.payment.method.PaymentMethodsViewModel

class PaymentMethodsViewModelLambda(val viewModel: PaymentMethodsViewModel, index: Int): () -> Unit {
    val caseIndex = index
    override fun invoke() {
        when (caseIndex) {
            // no action for this case
            0 -> {}
            else -> {
                // Any nonzero index reads the current state and writes back a copy with isEditing
                // negated, so each call toggles editing.
                val state = viewModel.uiStateFlow.value
                viewModel.updateState(state.copy(isEditing = !state.isEditing))
            }
        }
    }
}
