package unnamed

import kotlinx.serialization.Serializable

/**
 * Every field is optional and decodes as null when absent; days may contain null entries.
 */
@Serializable
data class NetworkAvailabilityDto(
    val start: String? = null,
    val end: String? = null,
    val days: List<String?>? = null,
    val timezone: String? = null,
)
