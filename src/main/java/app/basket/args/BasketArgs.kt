/*
 * Reads the basket screen's arguments from a SavedStateHandle. It uses the same keys and fallbacks
 * as AddToBasketArgs: empty ids, and PickUp as the order fun.
 */
package app.basket.args

import androidx.lifecycle.SavedStateHandle
import order.OrderFun

data class BasketArgs private constructor(
    val businessId: String,
    val menuId: String,
    val orderFun: OrderFun
) {
    constructor(savedStateHandle: SavedStateHandle) : this(
        businessId = savedStateHandle["arg-business-id"] ?: "",
        menuId = savedStateHandle["arg-menu-id"] ?: "",
        orderFun = OrderFun.fromValue(savedStateHandle["arg-order-fun"] ?: "") ?: OrderFun.PickUp
    )
}
