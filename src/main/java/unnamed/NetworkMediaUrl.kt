/*
 * Wraps one optional image URL, which stays null when the key is missing.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class NetworkMediaUrl(
    val url: String? = null,
)
