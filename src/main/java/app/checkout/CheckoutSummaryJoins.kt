package app.checkout

import app.basket.result.BasketCalculationResult
import app.model.OrderType
import app.model2.AddressEntity
import com.jalbenia.tech.checkout.CheckoutSummaryViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import summary.CheckoutField

/* The checkout summary view model's members under the names its screen's actions and callbacks use. */

/** The form state the actions edit. */
val CheckoutSummaryViewModel.state: MutableStateFlow<UserActions> get() = formState

/** Spends [amount] of the cashback (null: all of it). */
fun CheckoutSummaryViewModel.applyPseudoTip(amount: Int?) = applyCashback(amount)

fun CheckoutSummaryViewModel.updateField(field: CheckoutField, value: String) = onFieldChanged(field, value)

/** After a delivery option is chosen: checks the delivery form again. */
fun CheckoutSummaryViewModel.refresh() {
    if (uiState.value.orderFun == OrderType.Delivery) validateDelivery()
}

/** The priced basket of a successful calculation. */
val app.basket2.SuccessResult.basket: BasketCalculationResult get() = result

/** Takes the delivery location the user picks on checkout ("lat,lng"). */
fun interface LocationHandler {
    fun onLocationChanged(locationId: String)
}

/** An address's latitude and longitude. */
object AddressCoordinates {
    fun toLatLng(address: AddressEntity): Pair<Double, Double> = (address.latitude ?: 0.0) to (address.longitude ?: 0.0)
}

/** Stores the payment parameters; the business id to pay at, or null when checkout is not ready. */
suspend fun CheckoutSummaryViewModel.persistPaymentParams(): String? = preparePayment()

/** The user's stored basket at this place. */
val CheckoutSummaryViewModel.basketFlow get() = basket

/** The checkout's store of the signed-in user it prices for (BasketFlowCollector hands it each new user id). */
val CheckoutSummaryViewModel.settingsStore: CheckoutUserStore get() = CheckoutUserStore(this)

/** Each user id written here prices the basket again for that user. */
class CheckoutUserStore(private val model: CheckoutSummaryViewModel) {
    suspend fun update(userId: String) = model.refreshFor(userId)
}
