/*
 * Holds cached business settings as an immutable value, and keeps its older Db-prefixed name
 * usable through an alias.
 */
package app.cache.entities

import payment.model.GeoPoint

/**
 * Only globalCashbackPerkIds may be null, so every other property must be supplied at
 * construction.
 */
data class BusinessSettingsEntity(
    @JvmField
    val businessId: String,
    @JvmField
    val currencyCode: String,
    @JvmField
    val deliveryRadiusKms: Int,
    @JvmField
    val stripeRegion: String,
    @JvmField
    val globalCashbackPerkIds: List<String>?,
    @JvmField
    val globalCashbackPercentage: Float,
    @JvmField
    val paymentProvider: GeoPoint,
)

/** The former name of [BusinessSettingsEntity]. */
typealias DbBusinessSettingsEntity = BusinessSettingsEntity
