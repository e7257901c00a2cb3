package app.checkout

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import app.data.config.SingleSelectItemUiState
import app.model2.AddressEntity
import app.model2.AddressForm
import app.ui.NavigationAction
import cashback.widget.AwardUiState
import cashback.widget.CashbackWidgetEvents
import cashback.widget.TipOptionUiState
import com.jalbenia.tech.checkout.CheckoutSummaryViewModel
import timeslot.Timeslot

/* CheckoutSummaryScreen's calls, joined to the checkout summary view model and its screen's actions (CheckoutSummaryActions). */

/** The basket being checked out; [name] is its place's id. */
data class CheckoutBasket(val name: String)

/** The delivery options the option sheet lists. */
val CheckoutSummaryViewModel.doorOptions: State<List<Any?>> get() = mutableStateOf(deliveryOptions.values.toList())

/** A delivery option picked in the sheet: chosen on the form, the delivery form checked again. */
fun CheckoutSummaryViewModel.onAddToBasket(option: Any?) {
    val chosen = option as AddressForm?
    if (chosen != null) state.value = state.value.copy(deliveryOption = chosen)
    refresh()
}

/** The amount chosen on the custom cashback screen (null: left without one) is spent from the cashback. */
fun CheckoutSummaryViewModel.onPaymentResult(amount: Int?) = CheckoutSummaryActions(this, 11)(amount)

fun CheckoutSummaryViewModel.onTimeSlotSelected(slot: Timeslot) = CheckoutSummaryActions(this, 9)(slot)

/** The address picked for delivery. */
fun CheckoutSummaryViewModel.onAddressResult(address: AddressEntity?) = CheckoutSummaryActions(this, 12)(address)

/** The cashback switch: spends the cashback or stops spending it. */
fun CheckoutSummaryViewModel.onFieldChanged(useCashback: Boolean) = CheckoutSummaryActions(this, 10)(useCashback)

/**
 * A payment method picked. The checkout screen has no control that calls it (CheckoutScreenEvents
 * has no payment-method slot); read, as a guess the callers do not confirm, as the cashback, the
 * one payment choice the view model keeps: it spends the whole balance.
 */
fun CheckoutSummaryViewModel.onPaymentMethodSelected(method: Any?) = applyPseudoTip(null)

/** Shows or hides the order's items. */
fun CheckoutSummaryViewModel.onClickPickupDetails() = CheckoutSummaryCallbacks(this, 0)()

/** A delivery option picked from the option list. */
fun CheckoutSummaryViewModel.onDiningOptionSelected(option: SingleSelectItemUiState) = CheckoutSummaryActions(this, 8)(option)

fun CheckoutSummaryViewModel.onTipSelected(tip: TipOptionUiState) = CheckoutSummaryActions(this, 1)(tip)

fun CheckoutSummaryViewModel.onPromoCodeChanged(promo: String) = CheckoutSummaryActions(this, 0)(promo)

fun CheckoutSummaryViewModel.onCommentChanged(comment: String) {
    orderComment.value = comment
}

/** Takes an award off the order (or puts it back). */
fun CheckoutSummaryViewModel.onRemoveItem(award: AwardUiState) = CheckoutSummaryActions(this, 7)(award)

/** An action the screen hands its basket to (the form of app.ui.ScreenActionHandler: a one-argument dispatch lambda). */
typealias BasketAction = (Any?) -> Any?

/** Hands the basket to the screen's basket action. */
fun BasketAction.openBasket(basket: CheckoutBasket) = invoke(basket)

/** A row whose switch is on stands out. */
val cashback.widget.ActionButtonWidgetState.isHighlighted: Boolean get() = switchOn

/** Events for the screen's host: what the form still lacks. */
val CheckoutScreenUiState.pendingEvents: List<Any> get() = formValidationErrors

/** The form section in use: the order's type. */
val CheckoutScreenUiState.activeSection get() = orderFun

/** The delivery option picker doubles as the sheet the summary row opens. */
val CheckoutScreenEvents.onShowAddToBasket: kotlin.jvm.functions.Function0<Unit> get() = onOpenDeliveryOptionPicker

/**
 * The screen's events under CheckoutSummaryScreen's names: those the checkout screen has a slot for
 * are handed on (back, promo, tip, timeslots, order and pay, delivery option sheet, cashback); the
 * others (payment method, pickup details, edit basket, dining option, add payment method, comment,
 * remove item, retry) have no control on it.
 */
fun CheckoutScreenEvents(
    navigationAction: NavigationAction,
    onProceedToPayment: () -> Unit,
    onPaymentMethodSelected: (Any?) -> Unit,
    onClickPickupDetails: () -> Unit,
    onShowTimeslots: () -> Unit,
    onEditBasket: () -> Unit,
    onDiningOptionSelected: (SingleSelectItemUiState) -> Unit,
    onTipSelected: (TipOptionUiState) -> Unit,
    onAddPaymentMethod: () -> Unit,
    onPromoCodeChanged: (String) -> Unit,
    onCommentChanged: (String) -> Unit,
    onShowAddToBasket: () -> Unit,
    onRemoveItem: (AwardUiState) -> Unit,
    cashbackWidgetEvents: CashbackWidgetEvents,
    onRetry: () -> Unit,
): CheckoutScreenEvents = CheckoutScreenEvents(
    onBackPressed = jvm0 { navigationAction() },
    onPromoChanged = jvm1 { it: String -> onPromoCodeChanged(it) },
    onTipClicked = jvm1 { it: TipOptionUiState -> onTipSelected(it) },
    onSelectTimeslotClicked = jvm0(onShowTimeslots),
    onOrderAndPay = jvm0(onProceedToPayment),
    onOpenDeliveryOptionPicker = jvm0(onShowAddToBasket),
    cashbackWidgetEvents = cashbackWidgetEvents,
    onAwardClicked = jvm1 { it: AwardUiState -> onRemoveItem(it) },
)

private fun jvm0(block: () -> Unit) = object : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() = block()
}

private fun <A> jvm1(block: (A) -> Unit) = object : kotlin.jvm.functions.Function1<A, Any> {
    override fun invoke(p1: A): Any = block(p1)
}

/** The text in the current composition's resources. */
@androidx.compose.runtime.Composable
fun app.data.config.UiText.resolve(): String = resolveCompose()
