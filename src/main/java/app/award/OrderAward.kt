/*
 * Holds one redeemed award inside an order. It has a fixed serial name, each field is optional,
 * and the JSON key _id fills id.
 */
package app.award

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.jalbenia.tech.network.dto.responses.order.NetworkOrderDto.OrderAward")
data class OrderAward(
    val awardId: String? = null,
    val perkId: String? = null,
    val amount: Int? = null,
    val userId: String? = null,
    @SerialName("_id")
    val id: String? = null
)
