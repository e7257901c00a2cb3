/*
 * Links the order screens to the backend API and the local orders table. Fetches write orders into
 * the table through a CacheTask run in a database transaction, and screens read them back through
 * observeOrder. The three create-order paths (delivery, pickup and count) decode a stored basket
 * JSON, set notes and other fields on it, and post it with api.createOrder. Every network call
 * turns the three response kinds (Success, ApiErrorResponse, ExceptionResult) into a SuccessResult
 * or an ErrorResult. Only refreshOrder also publishes its progress into orderRequest, which
 * observers read through location.
 */
package app.order

import android.content.Context
import app.award.NetworkOrderDto
import result2.ApiResult
import result2.ErrorResult
import result2.SuccessResult
import app.cache.dao.OrderDaoImpl
import app.cache.entities.DbOrderEntity
import app.cache.dao.CacheTask
import app.flow.SnapshotFlow
import app.model2.AddressDetailsEntity
import app.model2.AddressEntity
import app.network.MainApi
import app.network.bodies.BasketBody
import app.network.bodies.BasketLatLng
import app.order.body.CancelOrderBody
import app.order.body.CreateOrderBody
import app.order.body.CreateOrderPickUpBody
import app.order.body.SubmitCountBody
import app.model.Timeslot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import result.DataState
import result.LoadingResult
import result.ErrorResult as RequestFailed
import result.SuccessResult as RequestDone
import kotlinx.serialization.json.Json
import network.dto.ApiErrorResponse
import network.dto.ExceptionResult
import network.dto.MessageResponse
import network.dto.Success

class OrderRepository(
    private val context: Context,
    private val api: MainApi,
    private val database: OrderDaoImpl,
) {
    /** The orders table, as the messaging service queries it. */
    val orderDao: OrderDaoImpl get() = database

    /** The orders source the order screen reads: the orders table, refreshed from the backend. */
    val ordersSource: OrderRepository get() = this

    /**
     * Starts as RequestDone("") so observers see a finished state with no message before any
     * refresh, and only refreshOrder writes to it.
     */
    private val orderRequest = MutableStateFlow<DataState<String>>(RequestDone(""))

    /**
     * Where the last order fetch stands: loading, done, or failed with its message (the order
     * screen shows it under the order).
     */
    val location: StateFlow<DataState<String>> get() = orderRequest

    /** Fetches one order from the backend into the orders table, which the screen observes. */
    suspend fun refreshOrder(orderId: String): ApiResult {
        // Loading is published before the network call so observers show progress for the whole
        // fetch.
        orderRequest.value = LoadingResult(null)
        val fetched = fetchPoint(orderId)
        // A failure passes its message as both RequestFailed arguments, while any success resets
        // the state to RequestDone(""), which clears an earlier error. The order itself is already
        // stored by fetchPoint.
        orderRequest.value = if (fetched is ErrorResult) RequestFailed(fetched.message, fetched.message) else RequestDone("")
        return fetched
    }

    /** Fetches one order and stores it, as a push about it asks. */
    suspend fun syncOrder(orderId: String): ApiResult = fetchPoint(orderId)

    /**
     * Cancels the order on the backend with description in the CancelOrderBody. On success it runs
     * a CacheTask for this orderId in a transaction and returns the server message, or "" when the
     * body or its message is null.
     */
    suspend fun sendRequest(orderId: String, description: String): ApiResult {
        val result: ApiResult
        val s = api.cancelOrder(orderId, CancelOrderBody(description))
        when (s) {
            is Success<*> -> {
                val r = s.data as MessageResponse?
                database.runInTransaction(CacheTask(database, orderId))
                result = SuccessResult(r?.message ?: "")
            }
            is ApiErrorResponse -> {
                // API errors keep the server message together with its UI error mapping.
                result = ErrorResult(
                    s.message(),
                    s.mapResultToUiError()
                )
            }
            is ExceptionResult -> {
                // Thrown failures carry no UI mapping, so the second argument is null and the
                // message falls back to "".
                result = ErrorResult(s.throwable.message ?: "", null)
            }
        }
        return result
    }

    /**
     * Parses the basket JSON that the create-order methods receive, and any Throwable during
     * parsing yields null instead of propagating.
     */
    private fun decodeOrder(order: String) =
        try {
            Json.decodeFromString<BasketBody>(order)
        } catch (e: Throwable) {
            null
        }

    // Joins the address lines and kind with bullets; the extra details go on a new line.
    private fun buildAddress(context: Context, details: AddressDetailsEntity): String {
        // Example: line1 "12 High St", an empty line2, kind ordinal 1 and extra "Gate 4" give "12
        // High St • " plus the ordinal-1 string, then "\nGate 4".
        val builder = StringBuilder()
        val line1 = details.line1
        if (line1.isNotEmpty()) {
            builder.append(line1)
        }
        val line2 = details.line2
        // The bullet is added only when something precedes it and line2 follows, so an empty line1
        // never leaves a leading separator.
        if (builder.isNotEmpty() && line2.isNotEmpty()) {
            builder.append(" \u2022 ")
        }
        if (line2.isNotEmpty()) {
            builder.append(line2)
        }
        val kind = details.kind
        if (builder.isNotEmpty() && kind != null) {
            builder.append(" \u2022 ")
        }
        if (kind != null) {
            // The ordinal picks a string resource id, and ordinals above 2 throw
            // NoWhenBranchMatchedException, so a new kind value needs its own branch here.
            val resId = when (kind.ordinal) {
                0 -> 2131951850
                1 -> 2131951849
                2 -> 2131951851
                else -> throw NoWhenBranchMatchedException()
            }
            builder.append(context.getString(resId))
        }
        val extra = details.extra
        if (builder.isNotEmpty() && extra.isNotEmpty()) {
            builder.append("\n")
        }
        if (extra.isNotEmpty()) {
            builder.append(extra)
        }
        return builder.toString()
    }

    /**
     * Creates a delivery order from the basket, with coordinates, notes and the formatted address
     * set on it, and sends the contactless flag, the bullet-joined details and the phone
     * alongside.
     */
    suspend fun sendNotification(
        order: String, address: AddressEntity,
        details: AddressDetailsEntity, contactless: Boolean, phoneNumber: String,
        notesToBusiness: String
    ): ApiResult {
        val result: ApiResult
        // The coordinates must be comma-separated numbers: "51.5,-0.12" gives [51.5, -0.12], and
        // the first and last values fill BasketLatLng. A non-numeric part throws
        // NumberFormatException, and a string without a comma uses its single value for both.
        val latLng = details.coordinates.split(",").map { it.toDouble() }
        // The order must be valid BasketBody JSON, because a null from decodeOrder makes !! throw
        // a NullPointerException.
        val o = decodeOrder(order)!!.copy(
            deliveryLocation = BasketLatLng(
                latLng.first(),
                latLng.last()
            ), notes = notesToBusiness,
            deliveryAddress = formatAddress(address)
        )
        val createOrderBody =
            CreateOrderBody(o, contactless, buildAddress(context, details), phoneNumber = phoneNumber)
        val s = api.createOrder(createOrderBody)
        result = when (s) {
            is Success<*> -> {
                // The success payload is cast to NetworkOrderDto? and converted to the model
                // returned to the caller.
                SuccessResult((s.data as NetworkOrderDto?).toModel())
            }
            is ApiErrorResponse -> {
                ErrorResult(
                    s.message(),
                    s.mapResultToUiError()
                )
            }
            is ExceptionResult -> {
                ErrorResult(s.throwable.message ?: "", null)
            }
        }
        return result
    }

    /**
     * Posts through the same createOrder call, using a SubmitCountBody that carries the basket
     * with its notes and the amount. Address and coordinates are left as decoded.
     */
    suspend fun submitCount(amount: Int, order: String, notesToBusiness: String): ApiResult {
        val result: ApiResult
        val s = api.createOrder(
            SubmitCountBody(
                decodeOrder(order)!!.copy(notes = notesToBusiness),
                amount
            )
        )
        result = when (s) {
            is Success<*> -> {
                SuccessResult((s.data as NetworkOrderDto?).toModel())
            }
            is ApiErrorResponse -> {
                ErrorResult(
                    s.message(),
                    s.mapResultToUiError()
                )
            }
            is ExceptionResult -> {
                ErrorResult(s.throwable.message ?: "", null)
            }
        }
        return result

    }

    /**
     * Pickup variant: the basket with its notes, the timeslot's start and end as their toString
     * forms, and the phone number.
     */
    suspend fun sendLocation(
        order: String,
        time: Timeslot,
        phoneNumber: String,
        noteToBusiness: String
    ): ApiResult {
        val result: ApiResult
        val s = api.createOrder(
            CreateOrderPickUpBody(
                decodeOrder(order)!!.copy(notes = noteToBusiness),
                app.order.body.Timeslot(
                    start = time.start.toString(),
                    end = time.end.toString()
                ),
                phone = phoneNumber
            )
        )
        result = when (s) {
            is Success<*> -> {
                SuccessResult((s.data as NetworkOrderDto?).toModel())
            }
            is ApiErrorResponse -> {
                ErrorResult(
                    s.message(),
                    s.mapResultToUiError()
                )
            }
            is ExceptionResult -> {
                ErrorResult(s.throwable.message ?: "", null)
            }
        }
        return result


    }

    /**
     * Wraps the table's flow for one order in a SnapshotFlow, so rows written by fetchPoint reach
     * the screen through the database.
     */
    fun observeOrder(orderId: String): SnapshotFlow<DbOrderEntity?, Flow<DbOrderEntity?>> {
        return SnapshotFlow(database.observeOrder(orderId))
    }

    /**
     * Loads the order list with getOrders(false) and stores it through one CacheTask in a
     * transaction. A null payload stores an empty list, orders whose toDb gives null are dropped,
     * and success returns no data, so callers read the table.
     */
    suspend fun fetchPickupPoints(): ApiResult {
        return when (val result = api.getOrders(false)) {
            is Success -> {
                database.runInTransaction(
                    CacheTask(
                        database,
                        24,
                        result.data?.orders.orEmpty().mapNotNull { it.toDb() }
                    )
                )
                SuccessResult(null)
            }
            is ApiErrorResponse -> {
                ErrorResult(
                    result.message(),
                    result.mapResultToUiError()
                )
            }

            is ExceptionResult -> {
                ErrorResult(result.throwable.message ?: "", null)
            }
        }
    }

    /** Runs one of the repository's requests (OrderPaymentLambda, the order list's refresh) and returns its result. */
    suspend fun <T> execute(request: suspend () -> T): T = request()

    /**
     * Fetches one order and stores it in a transaction only when toDb yields a row, but still
     * returns the converted model when nothing was stored.
     */
    suspend fun fetchPoint(orderId: String): ApiResult {
        return when (val r = api.getOrder(orderId)) {
            is Success -> {
                r.data?.toDb()?.let { database.runInTransaction(CacheTask(database, 25, arrayOf(it))) }
                SuccessResult(r.data.toModel())
            }
            is ApiErrorResponse -> {
                ErrorResult(
                    r.message(),
                    r.mapResultToUiError()
                )
            }
            is ExceptionResult -> {
                // As in the other calls, a thrown failure has no UI mapping and its message falls
                // back to "".
                ErrorResult(r.throwable.message ?: "", null)

            }
        }

    }
}
