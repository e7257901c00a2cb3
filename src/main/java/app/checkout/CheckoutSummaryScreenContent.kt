/*
 * Draws the checkout summary as one lazy list from the view model's uiState, so each new state
 * recomposes the list. The order type decides which sections appear: the timeslot row only for
 * pick-up with a timeslot state, the table field for eat-in and the phone field otherwise, and the
 * address and delivery details only for delivery. Edits leave through action lambdas built once
 * per model, two activity-result launchers return picked addresses and custom cashback amounts to
 * the view model, and the order button runs the suspend payment-parameter step in the
 * composition's scope before calling onPay.
 */
package app.checkout

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkout.contracts.AddressResultContract
import app.checkout.contracts.PaymentResultContract
import app.common.ui.AppUtils
import app.data.config.SingleSelectItemUiState
import app.model.OrderType
import app.ui.components.ActionButtonWidget
import app.ui.composables.ItemHeader
import app.ui.composables.ItemRow
import cashback.widget.AwardUiState
import cashback.widget.CashbackOptionUiState
import cashback.widget.CashbackWidgetEvents
import com.jalbenia.tech.R
import com.jalbenia.tech.checkout.CheckoutSummaryViewModel
import kotlinx.coroutines.launch
import timeslot2.InputFieldComponent

/**
 * The checkout summary drawn from its view model's state (CheckoutSummaryScreen's own body draws
 * only a placeholder row and calls members that exist nowhere): the place and its basket items
 * (tap to show or hide them), the table number (eat-in) or phone number, the tip choices, the
 * cashback (its switch, the whole balance or another amount picked on the custom cashback screen),
 * a pick-up's timeslot row (opening CheckoutSummaryScreen's timeslot dialog), the awards title with
 * one row per award (a tap takes it into the order's pricing or out, CheckoutSummaryActions 7),
 * the delivery address (a delivery order: picked on the address list), its delivery option, flat and
 * instructions for the courier, the price rows and the
 * order button. The two pickers' results go to the view model as in CheckoutSummaryScreen. Edits
 * go through the screen's actions (CheckoutSummaryActions) and callbacks; the order button stores
 * the payment parameters (CheckoutSummaryLoadLambda) and hands the business id to [onPay], or shows
 * what the form still lacks.
 */
@Composable
fun CheckoutSummaryScreenContent(model: CheckoutSummaryViewModel, onPay: (String) -> Unit) {
    // collectAsState starts from the StateFlow's current value, so the first frame already shows
    // the existing checkout state and not an empty one.
    val state by model.uiState.collectAsState()
    val scope = rememberCoroutineScope()
    // Keyed on model, so each action object is built once per view model and rebuilt only when a
    // different model is passed in; the item lambdas then keep the same objects across
    // recompositions.
    val onTip = remember(model) { CheckoutSummaryActions(model, 1) }
    val onPhone = remember(model) { CheckoutSummaryActions(model, 2) }
    val onTable = remember(model) { CheckoutSummaryActions(model, 3) }
    val onFlat = remember(model) { CheckoutSummaryActions(model, 4) }
    val onInstructions = remember(model) { CheckoutSummaryActions(model, 5) }
    val onToggleSummary = remember(model) { CheckoutSummaryCallbacks(model, 0) }
    val onAward = remember(model) { CheckoutSummaryActions(model, 7) }
    // Dialog visibility lives only in this composition, not in the view model; with remember
    // rather than rememberSaveable it resets to closed when the composition is recreated.
    var showTimeslotDialog by remember { mutableStateOf(false) }
    if (showTimeslotDialog) {
        // As in CheckoutSummaryScreen: choosing a slot leaves the dialog open.
        InputFieldComponent(model.currentBasket().name, state.selectedTimeSlot, { showTimeslotDialog = false }, model::onTimeSlotSelected)
    }
    // Both launchers are registered on every composition in the same order; their results go
    // straight to the view model's handlers, and a custom cashback screen left without a value
    // arrives as null.
    val paymentLauncher = rememberLauncherForActivityResult(PaymentResultContract(), model::onPaymentResult)
    val addressLauncher = rememberLauncherForActivityResult(AddressResultContract(), model::onAddressResult)
    // Rebuilt on each recomposition; only onOpenDetails is tied to a launcher here, and the toggle
    // and option clicks below read their handlers from this object.
    val cashbackEvents = CashbackWidgetEvents(
        onFieldChanged = model::onFieldChanged,
        onFeedbackSelected = model::applyPseudoTip,
        onOpenDetails = { paymentLauncher.launch(Unit) },
    )
    val header = state.orderSummaryUiState
    LazyColumn(Modifier.fillMaxSize().padding(16.dp)) {
        item {
            // A tap flips header.isExpanded through the callback, and that flag alone decides
            // whether the item rows below are emitted.
            Text(header.businessName, style = MaterialTheme.typography.titleLarge, modifier = Modifier.clickable { onToggleSummary() })
        }
        if (header.isExpanded) {
            // Headers show quantity and name, and sub-rows are indented by two spaces, e.g. "2 ×
            // Burger" followed by "  Cheese"; any other row type draws nothing.
            items(header.items) { row ->
                when (row) {
                    is ItemHeader -> PriceLine("${row.quantity} × ${row.name}", row.price)
                    is ItemRow -> PriceLine("  ${row.name}", row.price)
                }
            }
        }
        val timeslot = state.timeslotState
        // The null check also smart-casts timeslot for the row below.
        if (state.orderFun == OrderType.PickUp && timeslot != null) {
            item { ActionButtonRow(timeslot) { showTimeslotDialog = true } }
        }
        item {
            val eatIn = state.orderFun == OrderType.EatIn
            // For eat-in the plain table number is wrapped in a field state with its error flag
            // false, because the error shown comes from formValidationErrors instead; the phone
            // number already has its own field state.
            val field = if (eatIn) FormTextFieldUiState(app.data.config.DynamicString(state.tableNumber), false) else state.phoneNumber
            // Only the first of the two empty-field errors is shown under this field; other
            // validation errors do not appear here.
            val error = state.formValidationErrors.firstOrNull { it is EmptyTableNumber || it is EmptyPhoneNumber }
            OutlinedTextField(
                value = field.value.resolveCompose(),
                onValueChange = { if (eatIn) onTable(it) else onPhone(it) },
                label = { Text(stringResource(if (eatIn) R.string.pl_checkout_summary_table_number_hint else R.string.pl_checkout_summary_phone_number_hint)) },
                isError = error != null,
                supportingText = error?.let { { Text(stringResource(it.messageRes)) } },
                modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
            )
        }
        item {
            Text(stringResource(R.string.checkout_tip), style = MaterialTheme.typography.titleMedium)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                state.tipWidgetState.options.forEach { option ->
                    val percent = if (option.percentage % 1.0 == 0.0) option.percentage.toInt().toString() else option.percentage.toString()
                    FilterChip(selected = option.isChecked, onClick = { onTip(option) }, label = { Text("$percent%") })
                }
            }
        }
        item {
            val cashback = state.cashbackState
            // The switch's on state decides whether the two cashback amount options below are
            // drawn at all.
            AppUtils.SliderWithState(Modifier.padding(vertical = 8.dp), 24f, 24f, cashback.toggleState, cashbackEvents.onToggle, currentComposer, 0, 0)
            if (cashback.toggleState.switchOn) {
                CashbackOption(cashback.maxState, cashbackEvents.onMaxClicked)
                CashbackOption(cashback.customState, cashbackEvents.onCustomClicked)
            }
        }
        item { ActionButtonWidget(Modifier.padding(vertical = 8.dp), 24.dp, 24.dp, state.awardItemsUiState.titleState) }
        // filterIsInstance keeps only AwardUiState entries, so other entries in awards get no row.
        items(state.awardItemsUiState.awards.filterIsInstance<AwardUiState>()) { award ->
            Row(Modifier.fillMaxWidth().clickable { onAward(award) }, verticalAlignment = Alignment.CenterVertically) {
                // onCheckedChange is null, so the checkbox only displays the state and the row's
                // clickable handles the tap.
                Checkbox(checked = award.isChecked, onCheckedChange = null)
                Text(award.name)
            }
        }
        if (state.orderFun == OrderType.Delivery) {
            item {
                // The whole current state is passed as the launcher input, although the contract
                // builds its intent without reading it.
                Row(Modifier.fillMaxWidth().clickable { addressLauncher.launch(state) }.padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                    Column(Modifier.weight(1f)) {
                        Text(stringResource(R.string.checkout_delivery_address), style = MaterialTheme.typography.titleMedium)
                        // orEmpty leaves the line blank while there are no delivery details yet.
                        Text(state.deliveryDetailsUiState?.displayAddress.orEmpty())
                    }
                    Text("›")
                }
            }
            // Read into a local val so the null check smart-casts details inside the item.
            val details = state.deliveryDetailsUiState
            if (details != null) {
                item {
                    // The delivery option (CheckoutSummaryActions 8) and the details the view model keeps (4, 5).
                    val optionColor = if (details.deliveryOption.isError) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurface
                    Text(stringResource(R.string.pl_checkout_summary_delivery_option_hint), color = optionColor)
                    // The option list comes back from the callback untyped and is remembered per
                    // model, so it is read once rather than on every recomposition.
                    @Suppress("UNCHECKED_CAST")
                    (remember(model) { CheckoutSummaryCallbacks(model, 2)() as List<SingleSelectItemUiState> }).forEach { option ->
                        val selected = option.name == details.deliveryOption.value
                        Row(Modifier.fillMaxWidth().clickable { model.onDiningOptionSelected(option) }, verticalAlignment = Alignment.CenterVertically) {
                            RadioButton(selected = selected, onClick = { model.onDiningOptionSelected(option) })
                            Text(option.name.resolveCompose())
                        }
                    }
                    DeliveryField(details.floorSuitFlat, R.string.pl_checkout_summary_flat_suit_floor_hint, onFlat)
                    DeliveryField(details.deliveryInstructions, R.string.instructions_label, onInstructions)
                }
            }
        }
        // listItems mixes price rows and the order button; any other row type becomes a 24dp
        // spacer.
        items(state.listItems) { item ->
            when (item) {
                is PriceSummary -> PriceLine(item.item.title.resolveCompose(), item.item.amount)
                is ButtonItem -> Button(
                    onClick = { scope.launch { CheckoutSummaryLoadLambda(model)?.let(onPay) } },
                    enabled = item.enabled,
                    modifier = Modifier.fillMaxWidth(),
                ) { Text(item.title.resolveCompose()) }
                else -> Spacer(Modifier.height(24.dp))
            }
        }
    }
}

/**
 * One line of the price list: title on the left and amount on the right.
 */
@Composable
private fun PriceLine(title: String, amount: String) {
    // SpaceBetween pushes the amount to the row's end whatever the title's length.
    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(title)
        Text(amount)
    }
}

/**
 * A delivery text field whose error flag comes from its own field state, unlike the phone and
 * table field above.
 */
@Composable
private fun DeliveryField(field: FormTextFieldUiState, label: Int, onChange: (String) -> Unit) {
    OutlinedTextField(
        value = field.value.resolveCompose(),
        onValueChange = onChange,
        label = { Text(stringResource(label)) },
        isError = field.isError,
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
    )
}

@Composable
private fun CashbackOption(option: CashbackOptionUiState, onClick: () -> Unit) {
    // The row and the radio button share one onClick, so a tap on either one picks the option.
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
        RadioButton(selected = option.isSelected, onClick = onClick)
        Text(option.text.resolveCompose())
    }
}
