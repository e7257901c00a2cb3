/*
 * Wraps a postcode lookup reply; a missing result field decodes as null.
 */
package network.dto

import kotlinx.serialization.Serializable

@Serializable
data class ApiPostcodeResponse(
    val result: List<PostcodeDto>? = null
)
