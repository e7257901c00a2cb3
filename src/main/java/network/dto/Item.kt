/*
 * Serializable basket line: option adjustments, amount, price and adjusted price, plus an optional
 * bundle id and bundle items.
 */
package network.dto

import app.network.bodies.BasketBodySingleItem
import kotlinx.serialization.Serializable

@Serializable
data class Item(
    val adjustments: List<OptionBase>,
    val itemId: String,
    val name: String,
    val amount: Int,
    val price: Int,
    val adjustedPrice: Int,
    val bundleId: String? = null,
    val items: List<BasketBodySingleItem>? = null
)
