package app.payment

import app.model.OrderType
import org.json.JSONObject

/**
 * The payment route's arguments: the order to pay ([orderId]), or, for a new order, the place, the
 * order type and the key of the stored checkout parameters.
 */
data class PaymentRouteArgs(
    val orderType: OrderType,
    val businessId: String,
    val orderId: String,
    val paramsKey: String?,
) {
    /** The route argument "payment-route-args" that SavedArgsFactory reads back. */
    fun toJson(): String = JSONObject()
        .put("order-fun", orderType.name)
        .put("business-id", businessId)
        .put("order-id", orderId)
        .put("params-key", paramsKey)
        .toString()
}
