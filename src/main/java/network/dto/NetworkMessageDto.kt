/*
 * Maps a JSON msg field to a nullable message string.
 */
package network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NetworkMessageDto(
    @SerialName("msg")
    val message: String?,
)
