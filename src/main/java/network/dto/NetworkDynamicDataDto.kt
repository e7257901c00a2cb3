/*
 * Serializable record whose five fields all default to null, so any of them may be absent.
 */
package network.dto

import kotlinx.serialization.Serializable

@Serializable
data class NetworkDynamicDataDto(
    val data: NetworkDataDto? = null,
    val id: String? = null,
    val merchant: String? = null,
    val business: String? = null,
    val name: String? = null
)
