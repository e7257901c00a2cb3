package app.cache.entities

import payment.model.GeoPoint

/**
 * globalCashbackPerkIds may be null, which is distinct from an empty list.
 */
data class DbBusinessSettingsEntity(
    val businessId: String,
    val currencyCode: String,
    val deliveryRadiusKms: Int,
    val stripeRegion: String,
    val globalCashbackPerkIds: List<String>?,
    val globalCashbackPercentage: Float,
    val paymentProvider: GeoPoint,
)
