/*
 * Builds the checkout summary screen in Compose and routes its user actions.
 * CheckoutSummaryContent collects the view model's checkoutFlow as lifecycle-aware state and keeps
 * local flags for the timeslot dialog and the add-to-basket sheet. It also registers the payment
 * and address result launchers and bundles view-model method references and local lambdas into one
 * CheckoutScreenEvents. That events object passes through ViewStateScaffold into SummaryBody,
 * whose lazy list renders a single action row that opens the sheet. Pending events and redirects
 * from the state go to the caller's function callback. The remaining composables are reusable
 * pieces: note and instruction fields, a bordered action row and a section title.
 */
package app.checkout

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import cashback.widget.ActionButtonWidgetState
import cashback.widget.CashbackWidgetEvents
import app.checkout.contracts.AddressResultContract
import app.checkout.contracts.PaymentResultContract
import app.data.config.DefaultAppearance
import app.data.config.ResourceText
import app.data.config.UiText
import app.input.TextInputConfig
import app.ui.NavigationAction
import app.checkout.BasketAction as ScreenActionHandler
import app.ui.border.BorderSide
import app.ui.border.borderLine
import app.ui.components.ActionButtonWidget
import app.ui.components.VerticalSpacer
import app.ui.compose2.AppColors
import app.ui.compose2.PaTextStyles
import app.ui.input.AppTextField
import com.jalbenia.tech.R
import com.jalbenia.tech.checkout.CheckoutSummaryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timeslot2.InputFieldComponent

/**
 * Button state built once at file level and shared by every summary row: money icon, summary
 * label, default appearance, always enabled.
 */
val summaryPlaceholder = ActionButtonWidgetState(
    R.drawable.money_filled,
    ResourceText(R.string.summary),
    DefaultAppearance,
    isEnabled = true,
)

/**
 * Checkout summary screen: wires the view model, dialogs, bottom sheet and
 * activity result launchers to the summary list.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CheckoutSummaryContent(
    modifier: Modifier = Modifier,
    model: CheckoutSummaryViewModel = hiltViewModel(),
    k: ScreenActionHandler,
    b: NavigationAction,
    function: (Any) -> Unit,
) {
    // Hoisted here so that onEditBasket can scroll the same list SummaryBody shows back to the
    // top.
    val listState = rememberLazyListState()
    // Coroutines launched from this scope, such as the scroll and the sheet hide, are cancelled
    // when this screen leaves composition.
    val scope = rememberCoroutineScope()
    // Collection pauses while the lifecycle is below STARTED, and every read of uiState through
    // the delegate subscribes the reader to recomposition.
    val uiState by model.checkoutFlow.collectAsStateWithLifecycle()
    var showTimeslotDialog by remember { mutableStateOf(false) }
    val sheetState = rememberModalBottomSheetState()
    var showAddToBasketSheet by remember { mutableStateOf(false) }
    // The sheet is composed only while the flag is true, and its options are read from
    // doorOptions.value at each recomposition.
    if (showAddToBasketSheet) {
        AddToBasketSheet(
            onOptionSelected = model::onAddToBasket,
            scope = scope,
            sheetState = sheetState,
            onDismiss = { showAddToBasketSheet = false },
            options = model.doorOptions.value,
        )
    }
    // Started with Unit from onAddPaymentMethod; the contract's result is delivered to
    // onPaymentResult.
    val paymentLauncher = rememberLauncherForActivityResult(PaymentResultContract(), model::onPaymentResult)
    // Keyed on the pendingEvents value, so events are forwarded again only when the collection
    // changes by equality; recomposing with an equal list re-sends nothing.
    LaunchedEffect(uiState.pendingEvents) {
        uiState.pendingEvents.forEach { function(it) }
    }
    // Read once so the effect key and the forwarded value are the same snapshot; a change to null
    // restarts the effect but forwards nothing.
    val redirect = uiState.redirect
    LaunchedEffect(redirect) {
        if (redirect != null) function(redirect)
    }
    // Dismissing clears the flag and removes the dialog; a chosen slot goes straight to
    // onTimeSlotSelected.
    if (showTimeslotDialog) {
        InputFieldComponent(
            basket = model.currentBasket().name,
            selectedTimeSlot = uiState.selectedTimeSlot,
            onDismissRequest = { showTimeslotDialog = false },
            onValueChange = model::onTimeSlotSelected,
        )
    }
    // Takes the whole uiState as its input and returns its result to onAddressResult.
    val addressLauncher = rememberLauncherForActivityResult(AddressResultContract(), model::onAddressResult)
    // Rebuilt on every recomposition; because uiState is a delegated local, onOpenDetails reads
    // the state current at click time.
    val cashbackEvents = CashbackWidgetEvents(
        onFieldChanged = model::onFieldChanged,
        onFeedbackSelected = model::applyPseudoTip,
        onOpenDetails = { addressLauncher.launch(uiState) },
    )
    // Most handlers forward to view-model methods, while the UI-only ones set local flags or start
    // launchers; onEditBasket starts the scroll to item 0 in a coroutine and opens the basket
    // without waiting for it.
    ViewStateScaffold(
        modifier = modifier,
        uiState = uiState,
        events = CheckoutScreenEvents(
            navigationAction = b,
            onProceedToPayment = model::onProceedToPayment,
            onPaymentMethodSelected = model::onPaymentMethodSelected,
            onClickPickupDetails = model::onClickPickupDetails,
            onShowTimeslots = { showTimeslotDialog = true },
            onEditBasket = {
                scope.launch { listState.animateScrollToItem(0) }
                k.openBasket(model.currentBasket())
            },
            onDiningOptionSelected = model::onDiningOptionSelected,
            onTipSelected = model::onTipSelected,
            onAddPaymentMethod = { paymentLauncher.launch(Unit) },
            onPromoCodeChanged = model::onPromoCodeChanged,
            onCommentChanged = model::onCommentChanged,
            onShowAddToBasket = { showAddToBasketSheet = true },
            onRemoveItem = model::onRemoveItem,
            cashbackWidgetEvents = cashbackEvents,
            onRetry = model::onRetry,
        ),
        listState = listState,
    )
}

/**
 * Fills the available space and draws SummaryBody through an alpha from animateFloatAsState whose
 * target is fixed at 1f.
 */
@Composable
fun ViewStateScaffold(
    modifier: Modifier = Modifier,
    uiState: CheckoutScreenUiState,
    events: CheckoutScreenEvents = CheckoutScreenEvents(),
    listState: LazyListState,
) {
    val alpha by animateFloatAsState(targetValue = 1f, label = "alpha")
    Box(modifier = modifier.fillMaxSize()) {
        SummaryBody(
            modifier = Modifier.alpha(alpha),
            uiState = uiState,
            events = events,
            listState = listState,
        )
    }
}

@Composable
fun SummaryBody(
    modifier: Modifier,
    uiState: CheckoutScreenUiState,
    events: CheckoutScreenEvents,
    listState: LazyListState,
) {
    val scope = rememberCoroutineScope()
    // A remember without a key would keep only the first section, which is why the effect below
    // copies each new value in.
    val activeSection = remember { mutableStateOf(uiState.activeSection) }
    // Keep the remembered section in sync with the latest state.
    LaunchedEffect(uiState.activeSection) {
        activeSection.value = uiState.activeSection
    }
    // Uses the hoisted listState, so the scroll in onEditBasket moves this list.
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .background(AppColors.background(), RectangleShape),
        state = listState,
    ) {
        // On click, the current activeSection is written in a coroutine and the parent is asked to
        // show the add-to-basket sheet.
        item {
            ActionButtonRow(
                state = summaryPlaceholder,
                onClick = {
                    scope.launch { activeSection.value = uiState.activeSection }
                    events.onShowAddToBasket()
                },
            )
        }
    }
}

/**
 * Shows one clickable text row per option; a null option is labelled "null" by toString, and an
 * empty list gives an empty sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddToBasketSheet(
    onOptionSelected: (Any?) -> Unit,
    scope: CoroutineScope,
    sheetState: SheetState,
    onDismiss: () -> Unit,
    options: List<Any?>,
) {
    // A swipe or scrim tap calls onDismiss directly, without the hide step used for a selection.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
        containerColor = AppColors.primary(),
    ) {
        options.forEach { option ->
            Text(
                text = option.toString(),
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // The option is reported first, then the sheet animates closed.
                        // invokeOnCompletion also fires on cancellation, so onDismiss clears the
                        // caller's flag only after the hide ends.
                        onOptionSelected(option)
                        scope.launch { sheetState.hide() }.invokeOnCompletion { onDismiss() }
                    }
                    .padding(16.dp),
            )
        }
    }
}

/**
 * The value is controlled by the caller, which must feed onValueChange back into value. Input is
 * capped at four lines, with isError and inputConfig passed through.
 */
@Composable
fun NoteInputSection(
    value: String,
    isError: Boolean,
    inputConfig: TextInputConfig,
    onValueChange: (String) -> Unit,
) {
    VerticalSpacer(16.dp)
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .borderLine(BorderSide.Top, AppColors.divider()),
    ) {
        AppTextField(
            value = value,
            isError = isError,
            maxLines = 4,
            label = R.string.note_label,
            inputConfig = inputConfig,
            iconRes = R.drawable.ic_note,
            onValueChange = onValueChange,
        )
    }
}

/**
 * Capped at three lines and drawn without an icon; isError and inputConfig are left to
 * AppTextField's defaults.
 */
@Composable
fun InstructionsInput(
    value: String,
    onValueChange: (String) -> Unit,
) {
    AppTextField(
        value = value,
        maxLines = 3,
        label = R.string.instructions_label,
        iconRes = null,
        onValueChange = onValueChange,
    )
}

/**
 * The bottom border takes the highlight colour when state.isHighlighted and the divider colour
 * otherwise.
 */
@Composable
fun ActionButtonRow(
    state: ActionButtonWidgetState,
    onClick: () -> Unit,
) {
    HorizontalDivider(
        modifier = Modifier.padding(horizontal = 32.dp),
        color = AppColors.divider(),
    )
    // Because clickable comes after the padding, the 16dp horizontal margins are outside the touch
    // target.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .borderLine(BorderSide.Bottom, if (state.isHighlighted) AppColors.highlight else AppColors.divider())
            .clickable(onClick = onClick),
    ) {
        ActionButtonWidget(Modifier, 16.dp, 16.dp, state)
        VerticalSpacer(4.dp)
    }
}

/**
 * The caller's modifier is applied first, then 16dp horizontal and 16dp top padding; the title
 * text is resolved during composition.
 */
@Composable
fun SectionTitle(
    modifier: Modifier = Modifier,
    title: UiText,
) {
    Text(
        text = title.resolve(),
        modifier = modifier
            .padding(horizontal = 16.dp)
            .padding(top = 16.dp),
        color = AppColors.primary(),
        style = PaTextStyles.sectionTitle,
    )
}
