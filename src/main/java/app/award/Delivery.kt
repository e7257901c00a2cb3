/*
 * Serializable delivery details for an order: every field is an optional string defaulting to
 * null, and the "_id" key fills id.
 */
package app.award

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.jalbenia.tech.network.dto.responses.order.NetworkOrderDto.Delivery")
data class Delivery(
    @SerialName("_id")
    val id: String? = null,
    val deliveryId: String? = null,
    val expectedPickup: String? = null,
    val expectedDelivery: String? = null,
    val provider: String? = null,
)
