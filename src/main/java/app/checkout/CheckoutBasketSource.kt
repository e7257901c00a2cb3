package app.checkout

import app.basket2.BasketService
import app.basket5.BasketData
import app.basket3.ItemMapper
import app.basket3.toBasketRecord
import app.network.bodies.BasketRequestAward
import cache.basket.BasketDao
import cache.basket.StoredBasket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/** A basket item on checkout: its row id, how many, its price (minor units) for all of them. */
data class CheckoutBasketItem(val id: Long, val quantity: Int, val price: Int?)

/** The dish of a basket item. */
data class CheckoutProduct(val name: String)

/** An option chosen for a basket item: its row id, title and price. */
data class CheckoutModifier(val id: Long, val name: String, val price: Int)

/** A basket item with its dish and its chosen options (each with how many). */
data class CheckoutBasketEntry(
    val itemWithProduct: Pair<CheckoutBasketItem, CheckoutProduct?>,
    val modifiers: List<Pair<CheckoutModifier, Int>>,
)

/**
 * The user's stored basket at a place as checkout reads it: the basket (its pricing as the server
 * last calculated it) and its items with their dishes' and options' names from the menu tables.
 */
class CheckoutBasketSource(private val dao: BasketDao) {
    fun observeBasket(userId: String, businessId: String): Flow<BasketData?> =
        dao.basketFlow(userId, businessId).map { stored -> stored?.let { BasketData(ItemMapper.toBasketRecord(it.basket)!!, entries(it)) } }.flowOn(Dispatchers.IO)

    private fun entries(stored: StoredBasket): List<CheckoutBasketEntry> = stored.items.mapNotNull { entry ->
        val item = entry.item ?: return@mapNotNull null
        val name = dao.select("SELECT name FROM food WHERE id = ?", arrayOf(item.itemId)) { it.getString(0) }.firstOrNull()
        val options = entry.options.map { option ->
            val title = option.adjustedName ?: dao.select(
                "SELECT title FROM food_options WHERE id = ? AND options_category_id = ?",
                arrayOf(option.optionId, option.optionsCategoryId),
            ) { it.getString(0) }.firstOrNull() ?: ""
            CheckoutModifier(option.id, title, option.price * option.amount) to option.amount
        }
        CheckoutBasketEntry(CheckoutBasketItem(item.internalId, item.amount, item.adjustedPrice) to name?.let { CheckoutProduct(it) }, options)
    }
}

/**
 * Prices the user's basket again with the delivery location and the awards chosen on checkout
 * (each spent in the given amount); the result is BasketService's state. The pricing takes no
 * table number (the table goes with the order) and no address text.
 */
suspend fun BasketService.refresh(
    userId: String,
    businessId: String,
    location: Pair<Double, Double>?,
    tableNumber: String,
    rewards: List<app.perks.Award>,
) {
    refreshBasket(userId, businessId, location ?: (0.0 to 0.0), "", rewards.map { BasketRequestAward(it.id, it.amount, userId) })
}

/** A table number handed to checkout from outside the form (a table link or a scanned table code). */
object CheckoutTableNumbers {
    var pendingTableNumber: String = ""
    var scannedTableNumber: String = ""
}
