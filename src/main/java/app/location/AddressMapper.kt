/*
 * Builds an AddressEntity from a geocoder Address: the first address line, with the postal code
 * removed, becomes a list of trimmed comma-separated parts without the street number, and the
 * other fields are copied with empty-string defaults.
 */
package app.location

import android.location.Address
import android.location.Geocoder
import app.model2.AddressEntity

class AddressMapper(val geocoder: Geocoder) {

    companion object {
        /**
         * A null address yields empty strings and null coordinates; payload is stored as
         * locality.
         */
        fun fromAddress(
            address: Address?,
            payload: String?,
        ): AddressEntity {
            // Address line with the postal code taken out
            val addressText =
                (address?.getAddressLine(0) ?: "").replace(address?.postalCode ?: "", "")
            // For "12 High St, Leeds LS1 1AA" with postcode "LS1 1AA", blank parts are dropped and
            // the rest trimmed, giving ["12 High St", "Leeds"].
            val addressParts = if (addressText.isEmpty()) {
                emptyList()
            } else {
                addressText.split(",")
                    .filter { it.isNotEmpty() && !it.isBlank() }
                    .map { it.trim() }
            }
            val addressMine = addressParts.toMutableList()
            // Drops only the first part exactly equal to the street number, so "12" turns ["12",
            // "High St"] into ["High St"] but never splits "12 High St".
            address?.subThoroughfare?.let { addressMine.remove(it) }
            val addressMine2 = addressMine.toList()
            val addressMine3 = address?.thoroughfare ?: ""
            return AddressEntity(
                fullAddressLine = addressMine2,
                subThoroughfare = address?.subThoroughfare ?: "",
                thoroughfare = addressMine3,
                district = "",
                subLocality = address?.subLocality ?: "",
                locality = payload ?: "",
                postCode = address?.postalCode ?: "",
                subAdministrativeArea = address?.subAdminArea ?: "",
                administrativeArea = address?.adminArea ?: "",
                country = address?.countryName ?: "",
                countryCode = address?.countryCode ?: "",
                latitude = address?.latitude,
                longitude = address?.longitude,
            )
        }
    }

}
