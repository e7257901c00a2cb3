package Y

import app.address.AddressStore
import app.checkout.state.AwardResponse
import app.checkout.state.WaitingForPaymentConfirmationState
import app.fetch.ConfirmingPaymentState
import app.fetch.PaymentDeclined
import app.fetch.PaymentErrorState
import app.fetch.PaymentResult2
import app.fetch.PaymentSuccessState
import app.model.OrderType
import app.model.Timeslot
import app.order.OrderRepository
import app.payment.result.CardGateway
import app.payment3.PaymentProcessor
import app.settings.data.SettingsRepository
import app.basket.payment.BasketPaymentParams
import app.model2.BusinessSettings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import order.OrderFailed
import order.OrderPlaced
import order.OrderPlacement
import payment.PaymentProvider
import payment.model.AddPayment
import payment.model.BeldedorAddPaymentData
import payment.model.PaymentData
import payment.model.StripeAddPaymentData
import result2.ErrorResult
import result2.SuccessResult
import usecase.UserIdUseCase

/**
 * The payment of an order, as PaymentViewModel drives it (its "checkoutRepository"): the payment
 * role of the merged app/payment/PaymentViewModel2.kt (which stays out: its other three roles are a
 * saved-methods sheet, a draggable anchor state and a sign-in component), written against the
 * repositories in the build. The order's business settings name the gateway: a card or wallet pay
 * (Stripe) payment waits for the user with a payment intent; a Beldedor payment with the gateway's
 * publishable key. What the gateway took is then recorded on the order (`order/{id}/payment`).
 */
class PaymentViewModel2(
    private val orders: OrderRepository,
    private val payments: PaymentProcessor,
    private val settings: SettingsRepository,
    private val placement: OrderPlacement,
    private val userIdUseCase: UserIdUseCase,
    private val addresses: AddressStore,
) {
    private val state = MutableStateFlow<PaymentResult2>(AwardResponse)

    /** Where the payment stands; AwardResponse until an order is being paid. */
    val paymentState: StateFlow<PaymentResult2> get() = state

    /** The payment the user is asked for, kept after a decline so that it can be tried again; null once paid. */
    var waiting: WaitingForPaymentConfirmationState? = null
        private set

    /** The tip paid with the waiting order (checkout's, on top of the order's total). */
    private var tip = 0

    /** Pays the existing order [orderId], with no tip unless checkout gave one (payForOrder). */
    suspend fun processOrder(orderId: String, tip: Int = 0) {
        state.value = AwardResponse
        this.tip = tip
        val fetched = orders.fetchPoint(orderId)
        val order = orders.observeOrder(orderId).first()
        if (order == null) {
            state.value = PaymentErrorState(if (fetched is ErrorResult) fetched.message else "The Order $orderId not found")
            return
        }
        val provider = (settings.syncBusiness(order.merchantId, order.businessId) as? SuccessResult)
            ?.let { (it.resultData as? BusinessSettings)?.paymentProvider } ?: PaymentProvider.Na
        val next = when (provider) {
            PaymentProvider.Stripe -> WaitingForPaymentConfirmationState(order.id, provider, order.total + tip, order.currencyCode,
                CardGateway.createPaymentIntent(order.id, order.total + tip, order.currencyCode), "")
            PaymentProvider.Beldedor -> when (val key = payments.getPublishableKey()) {
                is SuccessResult -> WaitingForPaymentConfirmationState(order.id, provider, order.total + tip, order.currencyCode, "",
                    key.resultData as String)
                is ErrorResult -> PaymentErrorState(key.message)
            }
            PaymentProvider.Na -> PaymentErrorState("Cannot find any payment provider for business id " + order.businessId)
        }
        waiting = next as? WaitingForPaymentConfirmationState
        state.value = next
    }

    /**
     * Places the order of the basket of [businessId] (the checkout's [params]: an eat-in order is
     * sent with its table number, a pick-up order with a timeslot with it and the phone number, a
     * delivery with its saved address), then pays it with the tip as processOrder does. A refused
     * basket or order ends in an error.
     */
    suspend fun createOrderByFunction(businessId: String, orderType: OrderType, params: BasketPaymentParams) {
        state.value = AwardResponse
        val timeslot = params.timeslot?.takeIf { orderType == OrderType.PickUp }?.let { Timeslot(it.start.toLocalDateTime(), it.end.toLocalDateTime()) }
        // A delivery goes to the saved address checkout picked (its details are kept under its "lat,lng").
        val delivery = if (orderType != OrderType.Delivery) null
            else addresses.observeAddresses(userIdUseCase.getUserId()).first().firstOrNull { it.first.locationId == params.latLngId }
        if (orderType == OrderType.Delivery && delivery == null) {
            state.value = PaymentErrorState("No address found for " + params.latLngId)
            return
        }
        placement.place(userIdUseCase.getUserId(), businessId, false, params.tableNumber.toLongOrNull() ?: 1, timeslot, params.phoneNumber, delivery)
        when (val placed = placement.state.value) {
            is OrderPlaced -> processOrder(placed.order.id, params.tip)
            is OrderFailed -> state.value = PaymentErrorState("Create order failed!: " + placed.message)
        }
    }

    /** The card or wallet payment of the waiting order went through the gateway: records it on the order. */
    suspend fun submitPayment() {
        val waiting = this.waiting ?: return
        record(waiting, StripeAddPaymentData(paymentIntentId = waiting.paymentIntentId))
    }

    /** The Beldedor screen took the payment [paymentId]: records it on the waiting order. */
    suspend fun checkPaymentMethod(paymentId: String) {
        val waiting = this.waiting ?: return
        record(waiting, BeldedorAddPaymentData(paymentId = paymentId))
    }

    /** The gateway declined the card or wallet; the order still waits to be paid. */
    fun paymentDeclined() {
        if (waiting != null) state.value = PaymentDeclined
    }

    private suspend fun record(waiting: WaitingForPaymentConfirmationState, data: PaymentData) {
        state.value = ConfirmingPaymentState
        val order = orders.observeOrder(waiting.orderId).first()
        val payment = AddPayment(data, waiting.amount, waiting.currencyCode, tip, "CARD", userIdUseCase.getUserId(),
            order?.businessId.orEmpty(), order?.merchantId.orEmpty(), waiting.orderId)
        state.value = when (val result = payments.fetchPaymentOptions(payment)) {
            is SuccessResult -> PaymentSuccessState(waiting.orderId).also { this.waiting = null }
            is ErrorResult -> PaymentErrorState(result.message)
        }
    }
}
