/*
 * Serializable pair of uid and token, both required non-null strings.
 */
package network.dto

import kotlinx.serialization.Serializable

@Serializable
data class NetworkSessionDataDto(val uid: String, val token: String)
