/*
 * Builds one screen's argument object from a SavedStateHandle, with the integer case given at
 * construction choosing the builder. Each call to the factory, which is used as a no-argument
 * function, reads the handle again, so the result reflects the state at call time. Some cases wrap
 * the whole handle in an args class. Others read a single key and convert it.
 */
package orderdetails.ui

import androidx.lifecycle.SavedStateHandle
import app.basket.args.AddToBasketArgs
import app.basket.args.BasketArgs
import app.business.details.BusinessDetailsArgs
import app.business2.BusinessArgs
import app.checkout2.CheckoutArgs
import app.config.parseClientConfig
import app.eventargs.EventIdArgs
import app.list.state.BasketItemsFetchCallable
import app.location.sheet.LocationAction
import app.model.OrderType
import app.navigation.GalleryScreenArgs
import app.payment.PaymentRouteArgs
import article.ArticleArgs
import cashback.CashbackArgs
import compose.InitialView
import order.details.OrderDetailsArgs
import org.json.JSONObject

/**
 * Any caseId outside 0 to 14, including negative values, yields GalleryScreenArgs.
 */
class SavedArgsFactory(private val savedState: SavedStateHandle, private val caseId: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (caseId) {
            0 -> OrderDetailsArgs(savedState)
            // The !! throws NullPointerException when the key is absent or holds null.
            1 -> savedState.get<LocationAction>("extra-mode")!!
            2 -> AddToBasketArgs(savedState)
            3 -> BasketArgs(savedState)
            4 -> BusinessDetailsArgs(savedState)
            // A missing business ID becomes an empty string rather than null.
            5 -> savedState.get<String>("business_id") ?: ""
            6 -> {
                val raw = savedState.get<String>("extra_initial_view") ?: ""
                // valueOf throws IllegalArgumentException for any string that is not a constant
                // name, including the empty fallback.
                InitialView.valueOf(raw)
            }
            7 -> {
                val raw = savedState.get<String>("extra_mode") ?: ""
                BasketItemsFetchCallable.valueOf(raw)
            }
            8 -> CheckoutArgs(savedState)
            9 -> {
                val raw = savedState.get<String>("payment-route-args") ?: ""
                // JSONObject throws JSONException when the key is missing, because the empty
                // fallback is not valid JSON; only per-field errors are absorbed below.
                val json = JSONObject(raw)
                // Missing or malformed fields fall back to defaults
                val businessId = runCatching { json.getString("business-id") }.getOrNull() ?: ""
                val orderId = runCatching { json.getString("order-id") }.getOrNull() ?: ""
                // Unlike the other fields, a missing params key stays null.
                val paramsKey = runCatching { json.getString("params-key") }.getOrNull()
                // Falls back to PickUp when the key is absent or fromValue fails.
                val orderType = runCatching { OrderType.fromValue(json.getString("order-fun")) }.getOrNull() ?: OrderType.PickUp
                PaymentRouteArgs(orderType, businessId, orderId, paramsKey)
            }
            10 -> CashbackArgs(savedState)
            11 -> {
                val paramsJson = savedState.get<String>("params") ?: ""
                // A missing entry reaches parseClientConfig as an empty string.
                parseClientConfig(paramsJson)
            }
            12 -> BusinessArgs(savedState)
            13 -> EventIdArgs(savedState)
            14 -> ArticleArgs(savedState)
            else -> GalleryScreenArgs(savedState)
        }
    }
}
