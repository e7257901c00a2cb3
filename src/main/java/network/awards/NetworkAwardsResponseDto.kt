/*
 * Top-level awards response, where a missing awards key gives null and the list may itself hold
 * null entries.
 */
package network.awards

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.jalbenia.tech.network.dto.responses.awards.NetworkAwardsResponseDto")
data class NetworkAwardsResponseDto(val awards: List<NetworkAwardDto?>? = null)
