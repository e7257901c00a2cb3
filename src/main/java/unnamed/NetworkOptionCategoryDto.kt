/*
 * Holds one named group of options with min and max bounds, decoded from JSON where only "_id" is
 * required.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Entries in options may themselves be null, so readers must skip them.
 */
@Serializable
data class NetworkOptionCategoryDto(
    @SerialName("_id") val id: String,
    val title: String? = null,
    val name: String? = null,
    val enabled: Boolean? = null,
    val min: Int? = null,
    val max: Int? = null,
    val options: List<NetworkOptionDto?>? = null,
    val merchant: String? = null,
    val business: String? = null,
)
