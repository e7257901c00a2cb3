package app.checkout

import address.SelectedAddress
import app.basket2.BasketService
import com.jalbenia.tech.checkout.CheckoutSummaryViewModel
import app.model.OrderType
import com.jalbenia.tech.checkout.orderType
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.Flow
import result.DataState
import timeslot.Timeslot

/* The sources of the checkout screen's state under the names its compiled flatMapLatest lambda (CheckoutStateCollector) uses. */

/** The form the user fills (UserActions). */
val CheckoutSummaryViewModel.summaryState get() = formState

/** What the form still lacks. */
val CheckoutSummaryViewModel.optionsState get() = errors

/** The awards the wallet offers. */
val CheckoutSummaryViewModel.pendingState get() = availablePerks

/** The delivery address in use. */
val CheckoutSummaryViewModel.summaryFlow get() = selectedAddress

/** The basket's pricing. */
val CheckoutSummaryViewModel.serviceHolder: BasketService get() = basketService

/** The priced basket as it changes. */
val BasketService.flow get() = state

/** Looks up an address by its id. */
fun interface AddressLookup {
    suspend fun resolveAddress(addressId: String): Flow<SelectedAddress?>
}

/** A place's timeslots as they load. */
class TimeslotFeed(val flow: Flow<DataState<List<Timeslot>>>)

/** The compiled combine lambda SummaryStepAction (timeslots or errors, form, pricing, awards → the screen's state) as a four-argument suspend function. */
fun SummaryStepAction(viewModel: CheckoutSummaryViewModel, data: BasicCheckoutData, mode: Int): suspend (Any?, Any?, Any?, Any?) -> Any? =
    { a, b, c, d -> suspendCoroutineUninterceptedOrReturn { cont -> SummaryStepAction(viewModel, data, null, mode).d(a, b, c, d, cont) } }

/** The compiled combine lambda SummaryRefreshAction (form, errors, address, pricing, awards → the delivery screen's state) over the five values. */
fun SummaryRefreshAction(viewModel: CheckoutSummaryViewModel, data: BasicCheckoutData): suspend (Array<Any?>) -> Any? =
    { v -> suspendCoroutineUninterceptedOrReturn { cont -> SummaryRefreshAction(viewModel, data, null).a(v[0], v[1], v[2], v[3], v[4], cont) } }

/** Each pricing of the basket as it arrives. */
val BasketService.updates get() = state

/** The checkout's order type as it changes (its summary events). */
val CheckoutSummaryViewModel.summaryEvents get() = uiState.map { it.orderType }.distinctUntilChanged()

/** A new order type: what the last form lacked no longer applies. */
fun CheckoutSummaryViewModel.onSummaryEvent(orderType: OrderType?) {
    errors.value = emptyList()
}

/** Each pricing of the basket: the wallet's awards, cashback left out, are offered on checkout (StateCollector). */
class Orientation(private val viewModel: CheckoutSummaryViewModel, completion: Continuation<*>?) : suspend (Any?) -> Unit {
    override suspend fun invoke(result: Any?) = viewModel.offerAwards(result)
}

/** Where the checkout form is loaded from: what was last stored for payment at this place. */
val CheckoutSummaryViewModel.summaryRepository: SavedCheckoutForm get() = SavedCheckoutForm(this)

class SavedCheckoutForm(private val viewModel: CheckoutSummaryViewModel) {
    fun loadSummary(): UserActions = viewModel.restoredForm()
}
