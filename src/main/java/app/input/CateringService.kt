package app.input

import app.merchant.MerchantRepository
import app.mellalix.DistanceCalculator
import app.model2.DistanceUnit
import app.order.OrderRepository
import app.cache.places.BusinessRepository
import catering.AvailabilityChecker
import delivery.Deliverable
import delivery.DeliveryCheck
import delivery.LocationUnknown
import delivery.OutOfRange
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import result.DataState
import result.ErrorResult
import result.LoadingResult
import result.SuccessResult

/**
 * The catering/availability service the select-menu view models are handed. MenuSelectorViewModel
 * keeps it without calling it; the members other callers use are added with them. The payment
 * screen (PaymentViewModel's "paymentConfig") cancels its order through it and reads where that
 * request stands. The stores' cache refresh (CacheRefresher) reads and saves merchants through the
 * merchant repository it is built with.
 */
class CateringService(
    private val orders: OrderRepository? = null,
    private val merchants: MerchantRepository? = null,
    private val userLocation: suspend () -> Pair<Double, Double>? = { null },
    private val availability: AvailabilityChecker? = null,
    private val places: BusinessRepository? = null,
) {
    /** The merchant repository this service was built with (the cache refresh's). */
    val merchantRepository: MerchantRepository
        get() = checkNotNull(merchants) { "built without a merchant repository" }

    /** When each menu is open (the catering collectors' lookups); only a service built with one has it. */
    val checker: AvailabilityChecker get() = checkNotNull(availability) { "no availability checker" }

    /** The stored places, whose open state the catering collectors read. */
    val businesses: BusinessRepository get() = checkNotNull(places) { "no place store" }

    private val detailStatus = MutableStateFlow<DataState<*>?>(null)

    /** The last order request of the payment screen: null before any, then loading, done or failed. */
    val paymentDetailStatus: StateFlow<DataState<*>?> get() = detailStatus

    /** Cancels the order [orderId] with the user's [reason]. */
    suspend fun cancelOrder(orderId: String, reason: String) {
        val orders = orders ?: return
        detailStatus.value = LoadingResult(null)
        detailStatus.value = when (val result = orders.sendRequest(orderId, reason)) {
            is result2.SuccessResult -> SuccessResult(orderId)
            is result2.ErrorResult -> ErrorResult(result.message, result.message)
        }
    }

    /**
     * Whether a place at [location] delivers to the user's location: within [radiusKm] kilometres
     * it does; farther away, or with no known user location, it doesn't.
     */
    suspend fun checkDelivery(radiusKm: Int, location: Pair<Double, Double>?): DeliveryCheck {
        val user = userLocation() ?: return LocationUnknown
        if (location == null) return LocationUnknown
        val distance = DistanceCalculator.distanceBetween(DistanceUnit.Kilometers, user.first, user.second, location.first, location.second)
        return if (distance <= radiusKm) Deliverable else OutOfRange
    }
}
