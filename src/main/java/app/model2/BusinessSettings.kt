/*
 * Parcelable settings bundle for a business: currency, delivery radius, Stripe region, global
 * cashback perks and percentage, and the chosen PaymentProvider.
 */
package app.model2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import payment.PaymentProvider

@Parcelize
data class BusinessSettings(
    val currencyCode: String,
    val deliveryRadiusKms: Int,
    val stripeRegion: String,
    val globalCashbackPerkIds: List<String>,
    val globalCashbackPercentage: Float,
    val paymentProvider: PaymentProvider,
) : Parcelable
