package app.basket.option

import basketui.BasketUiState
import com.jalbenia.tech.basket.add.AddToBasketViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/* The add-to-basket view model's members under the names its compiled lambdas use. */

/** The item on screen with the user's quantity and options. */
val AddToBasketViewModel.basketUiState get() = checkoutState

/** Prices the current choice on the server. */
class SubmitBasketCoroutine(private val viewModel: AddToBasketViewModel) {
    suspend operator fun invoke() = viewModel.priceChoice()
}

/** The dish the screen was opened for. */
data class SelectedFood(val id: String)

fun AddToBasketViewModel.selectedFood(): SelectedFood = SelectedFood(args.foodId)

/** Where the screen's dish is loaded from. */
val AddToBasketViewModel.repository: FoodSource get() = FoodSource(this)

class FoodSource(private val viewModel: AddToBasketViewModel) {
    /** The loaded dish [foodId] with the user's choice (null until it is loaded, or for another dish). */
    fun getFood(foodId: String): Flow<BasketUiState?> =
        viewModel.checkoutState.map { state -> state.takeIf { it.itemId != null && foodId == viewModel.args.foodId } }
}
