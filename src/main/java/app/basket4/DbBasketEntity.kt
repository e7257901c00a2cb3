package app.basket4

import app.basket.model.Basket
import app.model.OrderType

/**
 * Has no Room annotation, so it maps to no table; subtotal and total may be null.
 */
data class DbBasketEntity(
    override val userId: String,
    override val basketId: String,
    override val merchantId: String,
    override val currencyCode: String,
    override val orderFunction: OrderType,
	val updatedAt: Long,
    val calculatedAt: Long,
    val subtotal: Int?,
    val total: Int?,
    val adjustments: List<Adjustment>,
    val awards: List<Award>,
    val allergies: String,
    val cookingRequests: String,
) : Basket
