/*
 * Maps an action code to a basket-screen operation: 0 lowers the quantity, 1 raises it, and any
 * other code turns the selected food's repository flow into a StateFlow.
 */
package app.basket.option

import androidx.lifecycle.viewModelScope

import com.jalbenia.tech.basket.add.AddToBasketViewModel

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

/** Quantity stepper actions and the food lookup of the add-to-basket screen, chosen by [action]. */
internal class BasketQuantityAction(
    private val model: AddToBasketViewModel,
    private val action: Int,
) : () -> Any {
    override fun invoke(): Any =
        when (action) {
            0 -> {
                // Quantity taps are ignored while the basket state reports loading.
                if (!model.basketUiState.value.isLoading) {
                    // Clamps at 1: from 3 the result is 2, while from 1 the value 0 fails takeIf
                    // and becomes 1.
                    model.quantity.value = (model.quantity.value - 1).takeIf { it >= 1 } ?: 1
                }
                Unit
            }

            1 -> {
                if (!model.basketUiState.value.isLoading) {
                    model.quantity.value = model.quantity.value + 1
                }
                Unit
            }

            else -> {
                // Each call builds a new StateFlow, started eagerly in the view model's scope,
                // which holds null until getFood emits.
                model.repository.getFood(model.selectedFood().id)
                    .stateIn(model.viewModelScope, SharingStarted.Eagerly, null)
            }
        }
}
