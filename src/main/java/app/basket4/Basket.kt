package app.basket4

import app.model.OrderType

/**
 * The stored basket's keys and order settings, as DbBasketEntity declares them (the Basket of
 * app.basket.model is the priced basket the screens show, keyed by business).
 */
interface Basket {
    val userId: String
    val basketId: String
    val merchantId: String
    val currencyCode: String
    val orderFunction: OrderType
}
