/*
 * Immutable adjustment holding a promo type, fee type, display text, integer value and an
 * inclusive flag.
 */
package app.model

import app.model2.PromoType

data class Adjustment(
    val type: PromoType,
    val feeType: String,
    val name: String,
    val description: String,
    val value: Int,
    val inclusive: Boolean
)
