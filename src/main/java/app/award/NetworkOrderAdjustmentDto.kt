/*
 * Models one order adjustment, such as a fee, with every field optional and nullable.
 */
package app.award

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key _id maps to id, and any missing key falls back to null.
 */
@Serializable
@SerialName("com.jalbenia.tech.network.dto.responses.order.NetworkOrderAdjustmentDto")
data class NetworkOrderAdjustmentDto(
    val type: String? = null,
    val feeType: String? = null,
    val name: String? = null,
    val description: String? = null,
    val value: Int? = null,
    val inclusive: Boolean? = null,
    @SerialName("_id")
    val id: String? = null
)
