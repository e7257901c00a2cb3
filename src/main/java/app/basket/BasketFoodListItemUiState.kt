/*
 * State for one basket food row. Every property has a default, so an empty instance can be built.
 * The price is held both as display text and as a raw Int.
 */
package app.basket

import app.model2.SizeUnit

data class BasketFoodListItemUiState(
    override val id: String = "",
    override val internalId: Long = 0,
    override val isPriceLoading: Boolean = false,
    val title: String = "",
    val description: String = "",
    val imageUrl: String = "",
    val price: String = "",
    val priceRaw: Int = 0,
    val amount: Int = 0,
    val dimensionsText: String = "",
    val sizeUnit: SizeUnit = SizeUnit.Na,
    val showAmountButton: Boolean = true
) : ParsedTag
