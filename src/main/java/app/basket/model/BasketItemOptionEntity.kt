/*
 * Stores one option on a basket item, linked to its parent item through two ids, with a price, a
 * name, a category and an amount.
 */
package app.basket.model

data class BasketItemOptionEntity(
    val id: Long,
    val basketParentItemAutoId: Long,
    val basketParentItemId: String,
    val price: Int,
    val adjustedName: String,
    override val optionsCategoryId: String,
    override val optionId: String,
    override val amount: Int): BasketItemOption
