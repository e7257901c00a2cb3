/*
 * Groups a discount's redemption figure, currency, min and max, and its optional per-order
 * redemption cap.
 */
package app.perks

data class Discount(
    val redemption: kotlin.Int,
    val maxRedemptionPerOrder: kotlin.Int?,
    val currency: kotlin.String,
    val max: kotlin.Int,
    val min: kotlin.Int
)
