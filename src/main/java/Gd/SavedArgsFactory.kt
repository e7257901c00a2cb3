package Gd

import androidx.lifecycle.SavedStateHandle
import app.model.OrderType
import app.payment.PaymentRouteArgs
import org.json.JSONObject

/**
 * The route arguments the payment view models read, as orderdetails.ui.SavedArgsFactory builds
 * them (that class stays out of the build: most of its other cases need classes that exist
 * nowhere): 9 is the payment route's JSON under "payment-route-args"; any other (11, the Beldedor
 * screen's) the "params" string.
 */
class SavedArgsFactory(private val savedState: SavedStateHandle, private val caseId: Int) : () -> Any? {
    override fun invoke(): Any? = when (caseId) {
        9 -> {
            val json = JSONObject(savedState.get<String>("payment-route-args") ?: "")
            PaymentRouteArgs(
                runCatching { OrderType.fromValue(json.getString("order-fun")) }.getOrNull() ?: OrderType.PickUp,
                runCatching { json.getString("business-id") }.getOrNull() ?: "",
                runCatching { json.getString("order-id") }.getOrNull() ?: "",
                runCatching { json.getString("params-key") }.getOrNull(),
            )
        }
        else -> savedState.get<String>("params") ?: ""
    }
}
