/*
 * Serializable basket item with id, amount and option lists, without bundle fields.
 */
package app.network.bodies

import kotlinx.serialization.Serializable

@Serializable
data class BasketBodySingleItem(

    val itemId: String,

    val amount: Int,

    val options: List<BasketBodySingleItemOptionList>
)
