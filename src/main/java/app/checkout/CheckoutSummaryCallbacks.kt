/*
 * No-argument callbacks for the checkout summary, chosen by variant. Variant 0 toggles
 * order-summary expansion, variant 1 clears the pseudo tip, and any other value builds the
 * delivery option list. Variants 0 and 1 return Unit, so only the list variant gives a useful
 * result.
 */
package app.checkout

import app.data.config.SingleSelectItemUiState
import com.jalbenia.tech.checkout.CheckoutSummaryViewModel

class CheckoutSummaryCallbacks(private val viewModel: CheckoutSummaryViewModel, private val variant: Int) :
    Function0<Any?> {
    override fun invoke(): Any? {
        when (variant) {
            0 -> {
                // The toggle is ignored while the summary has no items, so an empty summary cannot
                // be opened.
                if (viewModel.uiState.value.orderSummaryUiState.items.isNotEmpty()) {
                    val state = viewModel.state
                    state.value = state.value.copy(isOrderSummaryExpanded = !state.value.isOrderSummaryExpanded)
                }
                return Unit
            }

            1 -> {
                viewModel.applyPseudoTip(null)
                return Unit
            }

            else -> {
                // These ids are the strings that index 8 of CheckoutSummaryActions looks up as
                // deliveryOptions keys. Every option starts unselected.
                return listOf(
                    SingleSelectItemUiState("1", viewModel.deliveryOptionLabel("1"), false),
                    SingleSelectItemUiState("2", viewModel.deliveryOptionLabel("2"), false),
                    SingleSelectItemUiState("3", viewModel.deliveryOptionLabel("3"), false)
                )
            }
        }
    }
}
