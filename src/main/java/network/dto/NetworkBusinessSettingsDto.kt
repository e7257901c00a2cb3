/*
 * Serializable business settings. stripeRegion and globalCashbackPerkIds have no default values,
 * while globalCashbackPercentage defaults to -1 rather than null.
 */
package network.dto

import kotlinx.serialization.Serializable

@Serializable
data class NetworkBusinessSettingsDto(
    val currencyCode: String? = null,
    val deliveryRadiusKms: Double? = null,
    val stripeRegion: String?,
    val globalCashbackPerkIds: List<String>?,
    val globalCashbackPercentage: Float? = -1f,
    val stripeAccountIds: StripeAccountIds? = null,
    val deliveryProvider: String? = null,
    val paymentProvider: String? = null,
    val brandedApp: NetworkBrandedApp? = null,
    val beldedor: Beldedor? = null
)
