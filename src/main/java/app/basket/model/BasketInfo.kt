package app.basket.model

import app.model.OrderType

/** What identifies a basket: whose it is, the place and merchant, its currency and order type. */
interface BasketInfo {
    val userId: String
    val businessId: String
    val merchantId: String
    val currencyCode: String
    val orderFunction: OrderType
}
