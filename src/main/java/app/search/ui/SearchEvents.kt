package app.search.ui

import app.model2.AddressEntity

/** The answer of the permission or location-settings dialog, read when the search screen resumes. */
typealias LocationDialogResult = Resumed

/** The user taps "use current location". */
data object UseCurrentLocation : SearchEvent

/** The location permission must be asked for before the current position can be read. */
data object RequestLocationPermission : LocationCommand

/** The address suggestions of the latest search; null while none ran or when it failed. */
data class LocationSearchUiState(val suggestions: List<LocationUiItem>? = null)

/** An address's two lines in the search list: street and number, then town and post code. */
object AddressLines {
    fun formatTitle(ad: AddressEntity): String = listOf(ad.subThoroughfare, ad.thoroughfare)
        .filter { it.isNotEmpty() }.joinToString(" ").ifEmpty { ad.fullAddressLine.firstOrNull().orEmpty() }

    fun formatSubtitle(ad: AddressEntity): String = listOf(ad.locality.ifEmpty { ad.subAdministrativeArea }, ad.postCode)
        .filter { it.isNotEmpty() }.joinToString(" ")
}
