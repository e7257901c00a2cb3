/*
 * Serializable body holding one required token string, with no default value.
 */
package app.network.bodies

import kotlinx.serialization.Serializable

@Serializable
data class ReadNfcBody(
    val token: String
)
