/*
 * Serializable availability window whose fields all decode as null when missing; days may hold
 * null entries.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class NetworkAvailabilityDto(
    @JvmField val start: String? = null,
    @JvmField val end: String? = null,
    @JvmField val days: List<String?>? = null,
    @JvmField val timezone: String? = null,
)
