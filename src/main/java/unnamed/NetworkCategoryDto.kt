/*
 * Serializable category in which only id, read from the "_id" key, is required; other missing keys
 * decode as null, and availability nests NetworkAvailabilityDto windows.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NetworkCategoryDto(
    @SerialName("_id") val id: String,
    val title: String? = null,
    val subtitle: String? = null,
    @JvmField val enabled: Boolean? = null,
    val availability: List<NetworkAvailabilityDto>? = null,
    val merchant: String? = null,
    val business: String? = null,
    val orderIndex: Int? = null,
)
