package app.basket2

/** The basket button's price: [PresentPrice] for a basket, [AbsentPrice] when there is none. */
sealed class PriceState {
    abstract val currencyCode: String
}
