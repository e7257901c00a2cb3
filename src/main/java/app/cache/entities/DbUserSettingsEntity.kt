package app.cache.entities

import app.model2.MeasurementSystem

/**
 * activeLat and activeLng are each nullable on their own; nothing here keeps them set or cleared
 * together.
 */
data class DbUserSettingsEntity(
    val userId: String,
    val isOnboardingCompleted: Boolean,
    val activeLat: Double?,
    val activeLng: Double?,
    val isUsingCurrentLocation: Boolean,
    val paymentCountryCode: String,
    val measurementSystem: MeasurementSystem?,
    val marketingCommunicationCountryCode: String
) {
    /**
     * Returns a new instance with only userId replaced; the receiver stays unchanged.
     */
    fun withUserId(userId: String) = copy(userId = userId)
}
