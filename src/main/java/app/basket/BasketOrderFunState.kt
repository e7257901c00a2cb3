/*
 * Immutable snapshot of the chosen order function, address, image URL and selectable functions.
 */
package app.basket

import app.model.OrderType

data class BasketOrderFunState(
    val orderFunction: OrderType?,
    val displayAddress: String,
    val imageUrl: String,
    val availableOrderFunctions: List<OrderType>
)
