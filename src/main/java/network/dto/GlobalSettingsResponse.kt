package network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id is required; both cashback fields decode to null when absent.
 * Network-layer DTO for global settings response
 */
@Serializable
data class GlobalSettingsResponse(
    @SerialName("_id")
    val id: String,  // Required by API response
    val globalCashbackPercentage: Float? = null,
    val globalCashbackPerkIds: NetworkGlobalCashbackPerkIdsDto? = null
)
