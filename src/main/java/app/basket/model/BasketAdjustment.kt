/*
 * Describes one basket price adjustment: its promo and fee types, labels, value, inclusive flag,
 * award id and amount.
 */
package app.basket.model

import app.model2.PromoType

data class BasketAdjustment(
    val type: PromoType,
    val feeType: String,
    val name: String,
    val description: String,
    val value: Int,
    val inclusive: Boolean,
    val awardId: String,
    val amount: Int)
