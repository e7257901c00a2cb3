package app.basket

import com.jalbenia.tech.basket.basket.BasketViewModel

/**
 * Refreshes the basket for the current user.
 */
private suspend fun fetchBasket(model: BasketViewModel) {
    // The three trailing arguments are passed as null on every refresh.
    model.addressUseCase.refreshBasket(model.userIdUseCase.getUserId(), model.sessionInfo().id, null, null, null)
}
