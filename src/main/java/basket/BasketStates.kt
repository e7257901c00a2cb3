package basket

/** BasketService's state while the basket is priced. */
typealias BasketLoading = app.basket2.BytesBundle

/** BasketService's state once the server has priced the basket. */
typealias SuccessResult = app.basket2.SuccessResult
