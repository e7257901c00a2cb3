/*
 * Holds one media entry with an optional type and up to three image URLs, each read from a key
 * named by its dimensions and null when absent.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NetworkMediaDto(
    val type: String? = null,

    @SerialName("2048x1365")
    val x2048x1365: NetworkMediaUrl? = null,

    @SerialName("1290x860")
    val x1290x860: NetworkMediaUrl? = null,

    @SerialName("750x500")
    val x750x500: NetworkMediaUrl? = null
)
