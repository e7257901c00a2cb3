/*
 * Immutable basket snapshot implementing Basket, carrying timestamps, nullable subtotal and total,
 * adjustment and award lists, and allergy and cooking notes.
 */
package app.basket4

import app.model.OrderType

data class DbBasketEntity(
    override val userId: String,
    override val basketId: String,
    override val merchantId: String,
    override val currencyCode: String,
    override val orderFunction: OrderType,
    @JvmField
	val updatedAt: Long,
    @JvmField
    val calculatedAt: Long,
    @JvmField
    val subtotal: Int?,
    @JvmField
    val total: Int?,
    @JvmField
    val adjustments: List<Adjustment>,
    @JvmField
    val awards: List<Award>,
    @JvmField
    val allergies: String,
    @JvmField
    val cookingRequests: String,
) : Basket
