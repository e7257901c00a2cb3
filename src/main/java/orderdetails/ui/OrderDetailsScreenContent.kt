package orderdetails.ui

import androidx.activity.ComponentActivity
import com.jalbenia.tech.orders.details.OrderDetailsActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import app.checkout.payment.PaymentScreen
import app.model.OrderType
import app.payment.PaymentRouteArgs
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.MutableCreationExtras
import app.cache.entities.Item
import app.model.OrderStatus
import com.jalbenia.tech.orders.details.OrderDetailsViewModel
import com.jalbenia.tech.places.R
import kotlinx.serialization.json.Json
import navigation.Destination
import ordersdata.formatPrice
import ordersdata.statusTextRes
import ordersdata.typeTextRes

/**
 * The content of OrderDetailsActivity (compiled-form lambda, as the activity hands it to
 * setContent): the order's status, items and total from OrderDetailsViewModel, and cancelling a
 * new or unpaid order, and paying for an unpaid one (app.checkout.payment.PaymentScreen). The
 * view model reads its route (Destination.OrderDetails) from the
 * arguments built here out of the activity's order and business ids. It stands for the
 * content of the start destination of OrderDetailsContent.kt's navigation host
 * (OrderDetailsGraphBuilder), which the activity's variant 1 opens.
 */
class OrderDetailsContent(
    private val orderId: String,
    private val businessId: String,
    private val activity: ComponentActivity,
    private val variant: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (variant == 1) {
            // The activity's content: the first commit's host (SwitchRowLeadingContent, whose
            // OrderDetailsGraphBuilder shows this content, variant 0, as its start destination).
            val host: @Composable () -> Unit = { SwitchRowLeadingContent(orderId, businessId, activity as OrderDetailsActivity) }
            @Suppress("UNCHECKED_CAST")
            (host as Function2<Composer, Int, Unit>).invoke(composer, changed)
            return
        }
        val model = viewModel()
        val events = OrderDetailsScreenEvents(
            onBackPressed = { activity.onBackPressedDispatcher.onBackPressed() },
            onCancelOrder = { model.setCancelDialogVisible(true) },
            onToggleOrderSummary = {},
            onRefresh = {},
            onPayForOrder = {},
        )
        val content: @Composable () -> Unit = {
            // "Pay for order" opens the order's payment screen in place of the details.
            var paying by rememberSaveable { mutableStateOf(false) }
            if (paying) {
                val order = model.uiFlow.value.orderState
                PaymentScreen(activity, PaymentRouteArgs(order?.type ?: OrderType.PickUp, order?.businessId ?: businessId, orderId, null)) { paying = false }
            } else OrderDetailsPage(model, events.copy(onPayForOrder = { paying = true }))
        }
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }

    /** The activity's view model, created with the route arguments the navigation host would hand it. */
    private fun viewModel(): OrderDetailsViewModel {
        // The merchant isn't known from the ids the activity is opened with.
        val data = Json.encodeToString(Destination.OrderDetails.OrderData.serializer(), Destination.OrderDetails.OrderData(""))
        val extras = MutableCreationExtras(activity.defaultViewModelCreationExtras)
        extras[DEFAULT_ARGS_KEY] = bundleOf("orderId" to orderId, "data" to data)
        return ViewModelProvider.create(activity.viewModelStore, activity.defaultViewModelProviderFactory, extras)[OrderDetailsViewModel::class]
    }
}

@Composable
private fun OrderDetailsPage(model: OrderDetailsViewModel, events: OrderDetailsScreenEvents) {
    val state by model.uiFlow.collectAsState()
    val order = state.orderState
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        Row(Modifier.fillMaxWidth()) {
            TextButton(onClick = events.onBackPressed) { Text(stringResource(R.string.order_details_back)) }
            Text(stringResource(R.string.kitchen_orders_label, order?.orderNo?.toString().orEmpty()), Modifier.padding(12.dp))
        }
        state.location?.takeIf { it.isNotEmpty() }?.let { Text(it, Modifier.padding(16.dp)) }
        if (order == null) return@Column
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            Text(stringResource(R.string.order_details_status_title))
            Text(stringResource(statusTextRes(order.status)) + " \u2022 " + stringResource(typeTextRes(order.type)))
        }
        HorizontalDivider()
        order.items.filterIsInstance<Item>().forEach { item ->
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
                Text("${item.amount} \u00d7 ${item.name}")
                Spacer(Modifier.weight(1f))
                Text(formatPrice(item.price * item.amount, order.currencyCode))
            }
        }
        HorizontalDivider()
        Row(Modifier.fillMaxWidth().padding(16.dp)) {
            Text(stringResource(R.string.total))
            Spacer(Modifier.weight(1f))
            Text(formatPrice(order.total, order.currencyCode))
        }
        if (order.status == OrderStatus.AwaitingPayment) {
            Button(onClick = events.onPayForOrder, modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
                Text(stringResource(R.string.order_details_pay))
            }
        }
        // Only new orders and orders awaiting payment can still be cancelled.
        if (order.status == OrderStatus.NewOrders || order.status == OrderStatus.AwaitingPayment) {
            Button(onClick = events.onCancelOrder, modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                Text(stringResource(R.string.order_details_cancel_order))
            }
        }
    }
    if (state.dialogState.isCancelDialogVisible) {
        AlertDialog(
            onDismissRequest = { model.setCancelDialogVisible(false) },
            title = { Text(stringResource(R.string.order_details_cancel_question)) },
            confirmButton = {
                TextButton(onClick = { model.cancelOrder("") }) { Text(stringResource(R.string.order_details_cancel_confirm)) }
            },
            dismissButton = {
                TextButton(onClick = { model.setCancelDialogVisible(false) }) { Text(stringResource(R.string.order_details_keep_order)) }
            },
        )
    }
}
