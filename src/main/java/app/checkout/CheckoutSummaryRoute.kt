package app.checkout

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import app.checkout.payment.PaymentScreen
import app.model.OrderType
import app.payment.PaymentRouteArgs
import com.jalbenia.tech.checkout.CheckoutSummaryViewModel
import com.jalbenia.tech.orders.details.OrderDetailsActivity

/**
 * The checkout step of the ordering chain: the checkout summary; its "Order and pay" stores the
 * payment parameters and opens the payment screen for the new order (no order id, the stored
 * parameters' key), which places the order and takes its payment; the paid order then opens its
 * details (OrderDetailsActivity.start, as a tapped order does). Back from an unpaid payment
 * screen returns to the summary.
 */
@Composable
fun CheckoutSummaryRoute(activity: ComponentActivity, model: CheckoutSummaryViewModel) {
    var payingAt by rememberSaveable { mutableStateOf<String?>(null) }
    val businessId = payingAt
    if (businessId == null) CheckoutSummaryScreenContent(model) { payingAt = it }
    else PaymentScreen(activity, PaymentRouteArgs(model.uiState.value.orderFun ?: OrderType.PickUp, businessId, "", "basket-payment-params")) { orderId ->
        if (orderId != null) OrderDetailsActivity.start(activity, orderId, businessId) else payingAt = null
    }
}
