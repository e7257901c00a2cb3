package app.location

import android.location.Address
import android.location.Geocoder
import app.model2.AddressEntity

class AddressMapper(private val geocoder: Geocoder) {

    companion object {
        /**
         * A null address yields empty strings and null coordinates; payload is stored as
         * countryTag.
         */
        fun fromAddress(
            address: Address?,
            payload: String?,
        ): AddressEntity {
            // Address line with the postal code taken out
            val addressText =
                (address?.getAddressLine(0) ?: "").replace(address?.postalCode ?: "", "")
            val addressParts = if (addressText.isEmpty()) {
                emptyList()
            } else {
                // For example, "10 Main St, Town, AB1 2CD" with postcode "AB1 2CD" becomes ["10
                // Main St", "Town"]; blank pieces are dropped.
                addressText.split(",")
                    .filter { it.isNotEmpty() && !it.isBlank() }
                    .map { it.trim() }
            }
            val addressMine = addressParts.toMutableList()
            // Only a part exactly equal to the house number is removed, so "10 Main St" stays.
            address?.subThoroughfare?.let { addressMine.remove(it) }
            val addressMine2 = addressMine.toList()
            val addressMine3 = address?.thoroughfare ?: ""
            return AddressEntity(
                inputText = addressMine2,
                houseNumber = address?.subThoroughfare ?: "",
                streetName = addressMine3,
                extraTag = "",
                cityTag = address?.subLocality ?: "",
                countryTag = payload ?: "",
                area = address?.postalCode ?: "",
                cityText = address?.subAdminArea ?: "",
                countryTag2 = address?.adminArea ?: "",
                countryName = address?.countryName ?: "",
                countryCode = address?.countryCode ?: "",
                latValue = address?.latitude,
                lngValue = address?.longitude,
            )
        }
    }

}
