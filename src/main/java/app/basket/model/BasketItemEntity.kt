/*
 * Stores one basket line: the item id, the amount, the owning basket and an optional adjusted
 * price.
 */
package app.basket.model

data class BasketItemEntity(
    val id: Long,
    val basketId: String,
    val adjustedPrice: Int?,
    override val itemId: String,
    override val amount: Int): BasketItem
