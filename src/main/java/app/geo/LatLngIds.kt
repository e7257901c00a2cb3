package app.geo

import app.model2.AddressEntity

/** The address's coordinates; null without both of them. */
fun AddressEntity?.toLatLng(): Pair<Double, Double>? {
    val lat = this?.latitude ?: return null
    val lng = this.longitude ?: return null
    return Pair(lat, lng)
}

/**
 * The id an address's details are stored under: its coordinates as "lat,lng" (KeyFormatter), the
 * form checkout looks a picked address up by and the delivery order splits; "" without them.
 */
fun Pair<Double, Double>?.toLatLngId(): String = this?.let(util.KeyFormatter::format).orEmpty()

/** The same id, under the name the address form reads it by. */
fun Pair<Double, Double>?.toGeoCoordinate(): String = toLatLngId()
