package network.dto

import kotlinx.serialization.Serializable

/**
 * Only id is required; both cashback fields decode to null when absent.
 */
@Serializable
data class GlobalSettingsResponse(
    val id: String,
    val globalCashbackPercentage: Float? = null,
    val globalCashbackPerkIds: NetworkGlobalCashbackPerkIdsDto? = null,
)
