/*
 * Holds a perk's discount: integer redemption, max and min, a currency string, and a nullable
 * maxRedemptionPerOrder.
 */
package app.basket.result

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.jalbenia.tech.common.entity.basket.calculation.BasketCalculationResult.Award.Perk.Discount")
data class Discount(
    val redemption: Int,
    val maxRedemptionPerOrder: Int?,
    val currency: String,
    val max: Int,
    val min: Int
)
