package app.location.format

import app.model2.AddressEntity
import app.search.ui.AddressLines

/** The address's first line: street number and street (see AddressLines.formatTitle). */
fun AddressEntity.formatFirstLastName(): String = AddressLines.formatTitle(this)

/** The address's second line: town (or district) and post code (see AddressLines.formatSubtitle). */
fun AddressEntity.formatRegionLine(): String = AddressLines.formatSubtitle(this)

/** Where the address lies as (latitude, longitude); null without an address or its coordinates. */
fun AddressEntity?.toLatLng(): Pair<Double, Double>? {
    val lat = this?.latitude ?: return null
    val lng = longitude ?: return null
    return Pair(lat, lng)
}
