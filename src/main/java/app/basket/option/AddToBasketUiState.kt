package app.basket.option

/** The add-to-basket screen's state under the name its actions (AuthGateCoroutine) use. */
typealias AddToBasketUiState = basketui.BasketUiState
