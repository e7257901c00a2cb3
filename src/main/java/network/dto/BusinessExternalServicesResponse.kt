/*
 * Holds an optional provider, link and id, each defaulting to null.
 */
package network.dto

import kotlinx.serialization.Serializable

@Serializable
data class BusinessExternalServicesResponse(
    val provider: String? = null,
    val link: String? = null,
    val id: String? = null
)
