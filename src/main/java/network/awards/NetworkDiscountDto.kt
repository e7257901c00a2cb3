/*
 * Serializable discount record in which every field defaults to null when its key is absent, and
 * scopeIds may hold null entries.
 */
package network.awards

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.jalbenia.tech.network.dto.responses.awards.NetworkDiscountDto")
data class NetworkDiscountDto(
    val redemption: Int? = null,
    val maxRedemptionPerOrder: Int? = null,
    val max: Int? = null,
    val min: Int? = null,
    val scopeIds: List<String?>? = null,
    val currency: String? = null,
)
