package mapper

import app.cache.entities.DbUserSettingsEntity
import app.model2.MeasurementSystem
import app.model2.UserSettings
import geo.LatLng

/** The stored settings row as the app's UserSettings; the active location only when both coordinates are stored. */
fun DbUserSettingsEntity.toUser(): UserSettings = UserSettings(
    userId = userId,
    isOnboardingCompleted = isOnboardingCompleted,
    mellaLix = if (activeLat != null && activeLng != null) LatLng(activeLat, activeLng) else null,
    isUsingCurrentLocation = isUsingCurrentLocation,
    paymentCountryCode = paymentCountryCode,
    measurementSystem = measurementSystem ?: MeasurementSystem.entries.first(),
    marketingCommunicationCountryCode = marketingCommunicationCountryCode,
)
