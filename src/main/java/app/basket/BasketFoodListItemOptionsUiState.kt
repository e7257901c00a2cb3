/*
 * State for one option line under a basket item: label, price text and amount.
 */
package app.basket

data class BasketFoodListItemOptionsUiState(
    override val id: String,
    override val internalId: Long,
    override val isPriceLoading: Boolean,
    val text: String,
    val price: String,
    val amount: Int
) : ParsedTag
