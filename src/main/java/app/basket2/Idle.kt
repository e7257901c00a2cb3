package app.basket2

/** The add-to-basket price before the server has been asked (BasketStateUpdater). */
object Idle
