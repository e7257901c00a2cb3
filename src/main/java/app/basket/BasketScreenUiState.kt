package app.basket

import app.cache.tasks.BasketReview
import basketui.InputState
import business.BusinessState
import currency.CurrencyFormat
import order.OrderInProgress
import order.OrderPlaced

/**
 * Holds the basket screen inputs; the subtotal is kept as preformatted text.
 */
data class BasketScreenUiState(
    val productsAmount: Int = 0,
    val businessName: String = "",
    val orderFunState: BasketOrderFunState = BasketOrderFunState(null, "", "", emptyList()),
    val listItems: List<BasketRecord> = emptyList(),
    val cookingRequests: String = "",
    val allergies: String = "",
    val subTotal: String = "",
    val exit: Boolean = false,
    val isLoading: Boolean = true
) {
    companion object {
        /**
         * The screen for a business, its basket and the typed notes: a row per dish followed by a
         * row per option, the number of dishes and the server's subtotal (none once no dish is left). The screen exits once
         * the order is placed.
         */
        fun from(location: BusinessState, basket: BasketReview, input: InputState, addresses: List<String>): BasketScreenUiState {
            val stored = basket.basket
            val format = CurrencyFormat(stored?.basket?.currencyCode ?: location.business?.currencyCode ?: "")
            val rows = stored?.items.orEmpty().flatMap { entry ->
                val item = entry.item ?: return@flatMap emptyList<BasketRecord>()
                listOf<BasketRecord>(BasketFoodListItemUiState(item.itemId, item.internalId, item.adjustedPrice == null,
                    title = location.dishNames[item.itemId] ?: item.itemId, price = format.format(item.adjustedPrice ?: 0),
                    priceRaw = item.adjustedPrice ?: 0, amount = item.amount)) +
                    entry.options.map { BasketFoodListItemOptionsUiState(it.optionId, it.id, false, it.adjustedName ?: it.optionId, format.format(it.price), it.amount) }
            }
            return BasketScreenUiState(
                stored?.items.orEmpty().sumOf { it.item?.amount ?: 0 }, location.business?.name ?: "",
                BasketOrderFunState(stored?.basket?.orderFunction, addresses.firstOrNull() ?: "", location.business?.logoImage ?: "", emptyList()),
                // The last dish taken out leaves no subtotal: an empty basket is not priced again.
                rows, input.cookingRequests, input.allergies, stored?.basket?.subtotal?.takeIf { rows.isNotEmpty() }?.let(format::format) ?: "",
                basket.orderState is OrderPlaced, basket.orderState is OrderInProgress,
            )
        }
    }
}
