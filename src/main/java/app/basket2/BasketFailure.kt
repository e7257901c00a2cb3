package app.basket2

/** A failure of one basket item ([ItemError]). */
sealed class BasketFailure
