package network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Network-layer DTO for global cashback perk IDs
 */
@Serializable
data class NetworkGlobalCashbackPerkIdsDto(
    @SerialName("GBP")
    val gbp: String? = null,
    @SerialName("SAR")
    val sar: String? = null
)
