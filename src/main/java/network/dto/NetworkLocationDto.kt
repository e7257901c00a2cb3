/*
 * Serializable point location: type defaults to Point, and coordinate entries may be null.
 */
package network.dto

import kotlinx.serialization.Serializable

@Serializable
data class NetworkLocationDto(
    val type: String = "Point",
    val coordinates: List<Double?>,
)
