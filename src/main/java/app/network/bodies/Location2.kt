/*
 * Serializable pair of required coordinates, used as SearchBusinessBody's optional location.
 */
package app.network.bodies

import kotlinx.serialization.Serializable

@Serializable
data class Location2(
    val lat: Double,
    val lng: Double
)
