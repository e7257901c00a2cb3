/*
 * Holds one user's cached settings, where the coordinates and the measurement system may be null.
 */
package app.cache.entities

import app.model2.MeasurementSystem

data class DbUserSettingsEntity(
    @JvmField
    val userId: String,
    @JvmField
    val isOnboardingCompleted: Boolean,
    @JvmField
    val activeLat: Double?,
    @JvmField
    val activeLng: Double?,
    @JvmField
    val isUsingCurrentLocation: Boolean,
    @JvmField
    val paymentCountryCode: String,
    @JvmField
    val measurementSystem: MeasurementSystem?,
    @JvmField
    val marketingCommunicationCountryCode: String
) {
    /**
     * Returns a new instance that differs only in userId and leaves the receiver unchanged.
     */
    fun withUserId(userId: String) = copy(userId = userId)
}
