/*
 * Holds per-user settings. preferencesVersion, isUsingCurrentLocation and paymentCountryCode have
 * defaults, while measurementSystem and marketingCommunicationCountryCode must be given.
 */
package app.model2

import geo.LatLng

data class UserSettings(
    val userId: String,
    val isOnboardingCompleted: Boolean,
    val mellaLix: LatLng?,
    val preferencesVersion: Int = 0,
    val isUsingCurrentLocation: Boolean = false,
    val paymentCountryCode: String = "",
    val measurementSystem: MeasurementSystem,
    val marketingCommunicationCountryCode: String,
)
