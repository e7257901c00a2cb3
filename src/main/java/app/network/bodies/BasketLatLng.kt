package app.network.bodies

import kotlinx.serialization.Serializable

/**
 * Where a delivery goes.
 */
@Serializable
data class BasketLatLng(val lat: Double, val lng: Double)
