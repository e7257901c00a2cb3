package app.basket

import com.jalbenia.tech.basket.basket.BasketViewModel
import cache.basket.StoredBasket as BasketData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * Copies the allergies and cooking requests of the received basket into the input state,
 * then cancels the collecting scope.
 */
internal fun updateBasketState(model: BasketViewModel, scope: CoroutineScope, data: BasketData?) {
    // Null data or basket leaves the state and scope untouched, so collection continues.
    data?.basket?.let { basket ->
        val value = model.inputState.value
        val allergies = basket.allergies
        val cookingRequests = basket.cookingRequests
        val state = value.copy(allergies = allergies, cookingRequests = cookingRequests)
        model.inputState.value = state
        // Collection stops after the first non-null basket is copied.
        scope.cancel(null)
    }
}
