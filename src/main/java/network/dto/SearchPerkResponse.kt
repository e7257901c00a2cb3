package network.dto

import kotlinx.serialization.Serializable
import network.awards.NetworkPerkDto

/**
 * items has no default, so an empty result must arrive as an empty list rather than a missing key.
 */
@Serializable
data class SearchPerkResponse(val items: List<NetworkPerkDto>)
