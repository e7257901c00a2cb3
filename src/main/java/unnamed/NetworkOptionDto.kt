package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id ("_id") is required; every missing key decodes as null, and allergenIds may hold null entries.
 */
@Serializable
data class NetworkOptionDto(
    @SerialName("_id") val id: String,
    val title: String? = null,
    val min: Int? = null,
    val max: Int? = null,
    val defaultCount: Int? = null,
    val calories: Int? = null,
    val size: String? = null,
    val sizeUnit: String? = null,
    val available: Boolean? = null,
    val price: Int? = null,
    val allergenIds: List<String?>? = null,
)
