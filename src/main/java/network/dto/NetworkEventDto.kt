package network.dto

import kotlinx.serialization.Serializable

/**
 * Network-layer DTO for event data
 */
@Serializable
data class NetworkEventDto(
    val id: String,
    val business: BusinessResponse,
    val title: String? = null,
    val description: String? = null,
    val from: String? = null,
    val to: String? = null,
    val price: Int? = null,
    val mediaLinks: List<String?>? = null,
    val attendeeCount: Int? = null
)
