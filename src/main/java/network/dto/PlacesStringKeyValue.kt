/*
 * Serializable key and value string pair; both fields are required when decoding.
 */
package network.dto

import kotlinx.serialization.Serializable

@Serializable
data class PlacesStringKeyValue(
    val key: String,
    val value: String
) : BasePlacesDto()
