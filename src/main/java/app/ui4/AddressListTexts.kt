package app.ui4

import app.geo.toLatLng
import app.model2.AddressEntity

/**
 * Compiling copies of the members of the merged bag app.ui4.ComposeUiHelpers (ComposeUiHelpers.kt,
 * not built) that the address list calls: an address's line and its coordinates.
 */
object ComposeUiHelpers {
    /** The address's number, street and town with ", " between them, then its post code after a space, e.g. "12, High St, Leeds LS1 4AB". */
    @JvmStatic
    fun formatAddress(ad: AddressEntity): String = buildString {
        for (part in listOf(ad.subThoroughfare, ad.thoroughfare, ad.locality)) {
            if (part.isNotEmpty()) {
                if (isNotEmpty()) append(", ")
                append(part)
            }
        }
        if (ad.postCode.isNotEmpty()) {
            if (isNotEmpty()) append(if (ad.locality.isEmpty()) ", " else " ")
            append(ad.postCode)
        }
    }

    /** The address's coordinates; null without both of them. */
    @JvmStatic
    fun toLatLng(ad: AddressEntity?): Pair<Double, Double>? = ad.toLatLng()
}
