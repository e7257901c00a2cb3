/*
 * Gives a user a default address when their saved settings have no mellaLix value. It reads the
 * first settings emission for the uid, takes a country code from fetchIpLocation, and picks one of
 * two fixed AddressEntity values. The chosen address is upserted through the LocationResolver and
 * then stored in the FocusNodeHolder with deliver = false, in that order.
 */
package app.places3

import app.location.LocationResolver
import app.model2.AddressEntity
import app.settings.data.SettingsRepository
import app.flow.FocusNodeHolder
import result2.SuccessResult
import kotlinx.coroutines.flow.firstOrNull

class AddressResolver(
    val client: SettingsRepository,
    val repository: LocationResolver,
    val storage: FocusNodeHolder,
) {
    companion object {
        val LONDON_ADDRESS = AddressEntity(
            fullAddressLine = listOf("1 Piccadilly Circus", "London", "UK"),
            subThoroughfare = "1", thoroughfare = "Piccadilly Circus",
            subAdministrativeArea = "", district = "", subLocality = "",
            postCode = "W1B", locality = "London", administrativeArea = "England",
            country = "United Kingdom", countryCode = "GB", latitude = 51.510105, longitude = -0.134609,
        )
        val SAUDI_ADDRESS = AddressEntity(
            fullAddressLine = listOf("6963 Prince Sultan Rd", "2940", "An Naim District", "Jeddah", "Saudi Arabia"),
            subThoroughfare = "6963", thoroughfare = "Prince Sultan Road",
            subAdministrativeArea = "", district = "An Naim District", subLocality = "Jeddah",
            postCode = "23621", locality = "Jeddah", administrativeArea = "Makkah Province",
            country = "Saudi Arabia", countryCode = "SA", latitude = 21.63109, longitude = 39.13462,
        )
    }

    /**
     * If the user has no saved location and the looked-up country is SA, the KSA guest address is supplied; otherwise London
     */
    suspend fun resolveAddress(uid: String): AddressResolution {
        val settings = client.observeSettings(uid).firstOrNull()
        // The default path runs in two cases: when no settings are emitted (null), and when
        // mellaLix is null. Only a non-null mellaLix returns AlreadySet without writing anything.
        if (settings?.mellaLix != null) return AddressResolution.AlreadySet

        // A failed lookup, a null resultData and an empty string all end up as "GB".
        val country = when (val r = repository.fetchIpLocation()) {
            is SuccessResult -> (r.resultData as String?).orEmpty().ifEmpty { "GB" }
            else -> "GB"
        }
        // Only the exact code "SA" picks the Saudi address. For example, "sa", "AE" or the "GB"
        // fallback all get the London address.
        val address = when (country) {
            "SA" -> SAUDI_ADDRESS
            else -> LONDON_ADDRESS
        }

        repository.upsertAddress(uid, address)
        storage.storeAddress(address, deliver = false)
        return AddressResolution.DefaultApplied
    }
}
