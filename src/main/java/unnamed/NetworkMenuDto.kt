/*
 * Describes a menu decoded with kotlinx.serialization: its categories, food entries and option
 * lists keyed by string. Every field is nullable and has a default, so absent keys still decode.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON keys "_id", "order" and "options" map to id, orderFunctions and optionLists. An explicit
 * null in the input yields null, not the default.
 */
@Serializable
data class NetworkMenuDto(
    @SerialName("_id") val id: String? = "",
    val name: String? = "",
    val enabled: Boolean? = true,
    @SerialName("order") val orderFunctions: List<String>? = emptyList(),
    val availability: List<NetworkAvailabilityDto>? = emptyList(),
    val categories: List<NetworkCategoryDto>? = emptyList(),
    val food: List<NetworkFoodDto>? = emptyList(),
    @SerialName("options") val optionLists: Map<String, NetworkOptionCategoryDto>? = null,
    val type: String? = null,
)
