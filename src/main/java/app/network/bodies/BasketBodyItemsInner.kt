/*
 * Serializable basket line with item id, amount and options; bundleId and nested items default to
 * null.
 */
package app.network.bodies

import kotlinx.serialization.Serializable

@Serializable
data class BasketBodyItemsInner(

    val itemId: String,

    val amount: Int,

    val options: List<BasketBodySingleItemOptionList>,

    val bundleId: String? = null,

    val items: List<BasketBodySingleItem>? = null
)
