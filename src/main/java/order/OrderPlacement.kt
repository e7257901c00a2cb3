package order

import android.content.SharedPreferences
import app.basket3.BasketRepository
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
 * Places the order of a basket: the server prices the stored basket (`basket`, which also keeps
 * the request that was sent under the basket id), then the order is created from that request
 * (`order`), and the basket is emptied. [state] is null, then OrderInProgress, then OrderPlaced or
 * OrderFailed.
 */
class OrderPlacement(
    private val basketRepository: BasketRepository,
    private val orderRepository: OrderRepository,
    private val dao: BasketDao,
    private val tokens: SharedPreferences,
) {
    private val _state = MutableStateFlow<Any?>(null)
    val state: StateFlow<Any?> = _state.asStateFlow()

    /**
     * An order for [people] at the table or counter, a pick-up at [timeslot] with the [phone]
     * number, or a delivery to the saved address [delivery] (its details and the address) with the
     * phone number, [contactless] or not.
     */
    suspend fun place(userId: String, businessId: String, contactless: Boolean, people: Long, timeslot: Timeslot? = null, phone: String = "",
                      delivery: Pair<AddressDetailsEntity, AddressEntity>? = null) {
        _state.value = OrderInProgress
        val priced = basketRepository.submitBasket(userId, businessId, null, null, emptyList())
        if (priced is ErrorResult) {
            _state.value = OrderFailed(priced.message)
            return
        }
        val basket = dao.getBasket(userId, businessId)
        val notes = listOfNotNull(basket?.allergies, basket?.cookingRequests).filter { it.isNotBlank() }.joinToString("\n")
        val key = tokens.getString(businessId, "") ?: ""
        val order = if (delivery != null) orderRepository.sendNotification(key, delivery.second, delivery.first, contactless, phone, notes)
            else if (timeslot != null) orderRepository.sendLocation(key, timeslot, phone, notes) else orderRepository.submitCount(people.toInt(), key, notes)
        when (val placed = order) {
            is SuccessResult -> {
                dao.deleteBasket(userId, businessId)
                _state.value = OrderPlaced(placed.resultData as Order)
            }
            is ErrorResult -> _state.value = OrderFailed(placed.message)
        }
    }
}
