package app.checkout.payment

import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.MutableCreationExtras
import app.checkout.state.WaitingForPaymentConfirmationState
import app.fetch.PaymentSuccessState
import app.payment.BeldedorPaymentContract
import app.payment.PaymentArgs
import app.payment.PaymentRouteArgs
import app.payment.result.CardGateway
import com.jalbenia.tech.checkout.payment.PaymentViewModel
import com.jalbenia.tech.places.R
import di.appViewModelFactory
import ordersdata.formatPrice
import payment.PaymentProvider

/**
 * The payment screen of an order, shown through its real PaymentViewModel (the first commit's
 * paymentScreen/paymentContent composables sit in the merged app/util/EventMapper.kt, which stays
 * out): the place, where the payment stands, the amount, and the gateway's buttons: card and
 * wallet pay through the card gateway's sheet (its result goes to PaymentResultHandler), or the
 * Beldedor screen (its result to PaymentResultCallback); an order waiting to be paid can be
 * cancelled. The view model reads [args] as the payment route's "payment-route-args". [onClose]
 * gets the id of the order once it is paid, else null.
 */
@Composable
fun PaymentScreen(activity: ComponentActivity, args: PaymentRouteArgs, onClose: (String?) -> Unit) {
    val model = remember(args) { paymentViewModel(activity, args) }
    val state by model.uiState.collectAsState()
    val beldedor = rememberLauncherForActivityResult(BeldedorPaymentContract(), PaymentResultCallback(model))
    val events = PaymentScreenEvents(
        onPaymentSucceeded = ViewModelLaunchAction(model, 0),
        onPaymentUnsuccessful = { model.checkoutRepository.paymentDeclined() },
        onCancelOrder = ViewModelLaunchAction(model, 1),
        onBackPressed = { onClose((state.paymentState as? PaymentSuccessState)?.orderId) },
        startBeldedorPaymentFlow = { beldedor.launch(it as PaymentArgs) },
    )
    val sheetResult = PaymentResultHandler(events)
    LaunchedEffect(state.orderDidCancel) { DelayedInvokeCoroutine(state, events).execute() }
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Text(state.businessName)
        Text(state.info.title.resolveCompose(), Modifier.padding(top = 16.dp))
        Text(state.info.message.resolveCompose())
        val waiting = model.checkoutRepository.waiting
        val paid = state.paymentState is PaymentSuccessState
        if (waiting != null && !paid) {
            Text(stringResource(R.string.payment_amount, formatPrice(waiting.amount, waiting.currencyCode)), Modifier.padding(vertical = 16.dp))
            when (waiting.provider) {
                PaymentProvider.Stripe -> {
                    Button({ sheetResult.handleResult(CardGateway.presentPaymentSheet(waiting.paymentIntentId)) }, Modifier.fillMaxWidth()) {
                        Text(stringResource(R.string.payment_pay_by_card))
                    }
                    Button({ sheetResult.handleResult(CardGateway.presentWalletPay(waiting.paymentIntentId, GooglePayConfig.paymentConfig)) }, Modifier.fillMaxWidth()) {
                        Text(stringResource(R.string.payment_wallet_pay))
                    }
                }
                else -> Button({
                    events.startBeldedorPaymentFlow(PaymentArgs(waiting.amount, state.businessName, waiting.orderId, waiting.publishableKey))
                }, Modifier.fillMaxWidth()) { Text(stringResource(R.string.payment_pay_beldedor)) }
            }
            if (state.paymentState is WaitingForPaymentConfirmationState) {
                OutlinedButton(events.onCancelOrder, Modifier.fillMaxWidth()) { Text(stringResource(R.string.payment_cancel_order)) }
            }
        }
        if (paid) Button(events.onBackPressed, Modifier.fillMaxWidth().padding(top = 16.dp)) { Text(stringResource(R.string.order_details_back)) }
    }
}

/** The screen's view model, created with the route argument the navigation host would hand it. */
private fun paymentViewModel(activity: ComponentActivity, args: PaymentRouteArgs): PaymentViewModel {
    val extras = MutableCreationExtras(activity.defaultViewModelCreationExtras)
    extras[DEFAULT_ARGS_KEY] = bundleOf("payment-route-args" to args.toJson())
    return ViewModelProvider.create(activity.viewModelStore, activity.appViewModelFactory(), extras)["payment:" + args.orderId, PaymentViewModel::class]
}
