package order

import android.content.SharedPreferences
import app.model.Order
import app.model2.AddressDetailsEntity
import app.model2.AddressEntity
import app.model.Timeslot
import app.order.OrderRepository
import cache.basket.BasketDao
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import result2.ErrorResult
import result2.SuccessResult

/** Placing the order is under way. */
object OrderInProgress

/** The order was placed; the basket is emptied. */
data class OrderPlaced(val order: Order)

/** The basket or the order was refused, with the server's message. */
data class OrderFailed(val message: String)

/**
 * Places the order of a basket: the order is created (`order`) from the request that checkout's
 * last pricing of the basket kept under the basket id (its awards, cashback and location), and the
 * basket is emptied. [state] is null, then OrderInProgress, then OrderPlaced or OrderFailed.
 */
class OrderPlacement(
    private val orderRepository: OrderRepository,
    private val dao: BasketDao,
    private val tokens: SharedPreferences,
) {
    private val _state = MutableStateFlow<Any?>(null)
    val state: StateFlow<Any?> = _state.asStateFlow()

    /**
     * An order at the table [tableNumber], a pick-up at [timeslot] with the [phone]
     * number, or a delivery to the saved address [delivery] (its details and the address) with the
     * phone number, [contactless] or not.
     */
    suspend fun place(userId: String, businessId: String, contactless: Boolean, tableNumber: Long, timeslot: Timeslot? = null, phone: String = "",
                      delivery: Pair<AddressDetailsEntity, AddressEntity>? = null) {
        _state.value = OrderInProgress
        val basket = dao.getBasket(userId, businessId)
        if (basket == null) {
            _state.value = OrderFailed("The basket not found for business id " + businessId)
            return
        }
        val notes = listOfNotNull(basket.allergies, basket.cookingRequests).filter { it.isNotBlank() }.joinToString("\n")
        val key = tokens.getString(businessId, "") ?: ""
        val order = if (delivery != null) orderRepository.sendNotification(key, delivery.second, delivery.first, contactless, phone, notes)
            else if (timeslot != null) orderRepository.sendLocation(key, timeslot, phone, notes) else orderRepository.submitCount(tableNumber.toInt(), key, notes)
        when (val placed = order) {
            is SuccessResult -> {
                dao.deleteBasket(userId, businessId)
                _state.value = OrderPlaced(placed.resultData as Order)
            }
            is ErrorResult -> _state.value = OrderFailed(placed.message)
        }
    }
}
