package app.basket2

/** The outcome of calculating a basket: [SuccessResult] or [ErrorResult]. */
sealed interface BasketResult
