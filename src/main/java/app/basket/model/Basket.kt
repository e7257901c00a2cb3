/*
 * Holds one basket's owner, business, merchant, currency and order type, plus timestamps, an
 * optional subtotal and total, adjustments, and free-text allergy and cooking notes.
 */
package app.basket.model

import app.model.OrderType

data class Basket(
    override val userId: String,
    override val businessId: String,
    override val merchantId: String,
    override val currencyCode: String,
    override val orderFunction: OrderType,
    val updatedAt: Long,
    val calculatedAt: Long,
    val subtotal: Int?,
    val total: Int?,
    val adjustments: List<BasketAdjustment>,
    val allergies: String,
    val cookingRequests: String): BasketInfo
