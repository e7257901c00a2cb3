/*
 * Holds a set of optional string fields, each defaulting to null, under a fixed serial name that
 * differs from its Kotlin name.
 */
package network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.jalbenia.tech.network.dto.responses.NetworkDynamicDataDto.NetworkDataDto")
data class NetworkDataDto(
    val type: String? = null,
    val code: String? = null,
    val shortCode: String? = null,
    val tableNo: String? = null,
    val destination: String? = null,
)
