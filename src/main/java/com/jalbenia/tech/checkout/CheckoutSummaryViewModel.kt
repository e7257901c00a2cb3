/*
 * Drives the checkout summary screen by gathering the signed-in user's basket for one place, the
 * place itself, its timeslots, the selected delivery address and the basket pricing state, and
 * merging them with the editable form and the validation errors into one screen state through
 * buildUiState. The form, the chosen location, the error list and the available awards are mutable
 * flows that the screen's callbacks write to. A change of address, table number or chosen awards
 * prices the basket again through the basket service. Each pricing result refreshes the awards and
 * re-applies any cashback choice. Order and pay validates, stores the payment parameters under the
 * business id and publishes that id through checkoutFlow so the screen can move on.
 */
package com.jalbenia.tech.checkout

import address.SelectedAddressSource as AddressResolver
import address.SelectedAddress
import addressformat.AddressText
import addressformat.ComposeUiUtils
import analytics.CheckoutTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.checkout.CheckoutBasketSource as BasketDataSource
import app.checkout.refresh
import app.checkout.LocationHandler
import analytics.trackCheckoutOpened
import app.model2.Business
import basket.BasketLoading
import app.basket2.BasketResult
import app.basket2.BasketService
import basket.SuccessResult as BasketSuccessResult
import payment.PaymentParamsStore as BasketRepository
import business.DeliveryOption
import app.model2.PerkType
import business.deliveryOptionText
import app.business.BusinessDataSource
import dagger.hilt.android.lifecycle.HiltViewModel
import app.checkout.CheckoutTableNumbers as ComposeUtils
import java.time.ZoneId
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import app.checkout.AddressLookup
import app.checkout.TimeslotFeed
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.basket.result.Award as Perk
import money.currencyNumberFormat
import money.toMajorUnits
import app.checkout2.CheckoutArgs
import order.TimeslotFormatter
import app.model.OrderType
import payment.PaymentParams
import app.util.TabComposables
import money.PriceText as SelmeNixUi
import rewards.SelectedReward
import rows.RowPosition
import app.checkout.AwardItemsUiState
import app.checkout.BasicCheckoutData
import app.checkout.ButtonItem
import summary.CheckoutField
import summary.CheckoutFormState
import app.checkout.CheckoutScreenUiState
import app.checkout.CheckoutBasket
import app.checkout.DeliveryDetailsUiState
import summary.DividerItem
import app.checkout.EmptyBusinessOrBuildingName
import app.checkout.EmptyDeliveryOption
import app.checkout.EmptyFlatSuitFloor
import app.checkout.EmptyPhoneNumber
import app.checkout.EmptyTableNumber
import app.checkout.FormTextFieldUiState
import summary.PriceItem
import summary.SummaryItem
import summary.ValidationError
import summary.defaultAwardsCard
import app.ui.composables.AdjustmentKind
import app.ui.composables.AdjustmentRow
import app.ui.composables.ItemHeader
import app.ui.composables.ItemRow
import app.ui.composables.OrderSummaryHeader
import summaryrows.SummaryRow
import summaryui.AwardItem
import summaryui.PaymentOption
import summaryui.PaymentState
import summaryui.SectionCardState
import summaryui.StampProgress
import summaryui.TipOption
import summaryui.TipsState
import app.ui.compose2.AppColors
import app.ui.compose2.PaTextStyles
import app.core.MultiTypeHolder
import result.DataState
import result.ErrorResult
import result.LoadingResult
import timeslots.SuccessResult
import app.data.config.DynamicString
import app.data.config.ResourceText
import app.data.config.UiText
import uitext.UiTexts
import usecase.UserIdUseCase as CountryRepository

/**
 * Hilt injects the collaborators. The business id and the preselected values come from the
 * navigation arguments held in the saved state handle.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class CheckoutSummaryViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    basketDataSource: BasketDataSource,
    businessDataSource: BusinessDataSource,
    val userIdUseCase: CountryRepository,
    private val addressResolver: AddressResolver,
    private val timeslotSource: MultiTypeHolder,
    val basketService: BasketService,
    private val checkoutTracker: CheckoutTracker,
    private val basketRepository: BasketRepository
) : ViewModel() {

    /**
     * Built from the saved state on first use. Its business id keys the basket, business, timeslot
     * and payment lookups throughout.
     */
    private val args: CheckoutArgs by lazy { CheckoutArgs(savedStateHandle) }

    /**
     * The form starts with empty text fields, the default tip, no chosen awards and the
     * preselected timeslot if there is one. An empty table number at each step falls through to
     * the next source.
     */
    val formState: MutableStateFlow<CheckoutFormState> = run {
        // A table number from a deep link wins over the one passed with the arguments
        var tableNumber = ComposeUtils.pendingTableNumber
        if (tableNumber.length == 0) {
            tableNumber = ComposeUtils.scannedTableNumber
        }
        if (tableNumber.length == 0) {
            // When no source supplies a number, the field starts as an empty string rather than
            // null.
            tableNumber = args.preSelectedArgs?.tableNumber ?: ""
        }
        MutableStateFlow(
            CheckoutFormState(
                "",
                "",
                tableNumber,
                "",
                "",
                null,
                "",
                TipsState.defaultTip,
                0,
                false,
                args.preSelectedArgs?.timeslot,
                null,
                ArrayList()
            )
        )
    }

    /**
     * Awards from the last successful pricing, with cashback removed. Both the init collector and
     * offerAwards write it, and uiState reads it as one input.
     */
    val availablePerks = MutableStateFlow<List<Perk>>(emptyList())

    /** The delivery location the user picked on checkout ("lat,lng"), over the basket's own. */
    private val chosenLocation = MutableStateFlow<String?>(null)

    /**
     * Gives the screen a callback whose value replaces the basket's address id in selectedAddress
     * and noteState.
     */
    val locationHandler = LocationHandler { chosenLocation.value = it }

    /**
     * Errors shown under the fields. validateDelivery and validateEatIn replace the whole list,
     * and a change of order type clears it.
     */
    val errors = MutableStateFlow<List<ValidationError>>(emptyList())

    /**
     * Starts from the comment passed in the arguments, or an empty string.
     */
    val orderComment = MutableStateFlow(args.preSelectedArgs?.comment ?: "")

    /**
     * flatMapLatest drops the previous user's basket stream when the user id changes, so the value
     * follows the current user. It is null until the first basket arrives, and
     * SharingStarted.Lazily starts on the first subscriber and never stops.
     */
    val basket = userIdUseCase.observeUserId()
        .flatMapLatest { userId -> basketDataSource.observeBasket(userId, args.businessId) }
        .stateIn(viewModelScope, SharingStarted.Lazily, null)

    /**
     * A chosen location wins over the basket's address id. Each new id switches the lookup to that
     * id and drops the previous one. Both stages hold null until a value arrives.
     */
    val selectedAddress: StateFlow<SelectedAddress?> = combine(basket, chosenLocation) { it, chosen -> chosen ?: it?.basket?.addressId }
        .stateIn(viewModelScope, SharingStarted.Lazily, null)
        .flatMapLatest { addressId -> addressResolver.observeAddress(addressId) }
        .stateIn(viewModelScope, SharingStarted.Lazily, null)

    /**
     * Null when nothing is selected or when the selection carries no saved address.
     */
    val savedAddress = selectedAddress
        .map { it?.savedAddress }
        .stateIn(viewModelScope, SharingStarted.Lazily, null)

    /**
     * Maps the picker's keys to delivery options. deliveryOptionLabel looks labels up here, and an
     * unknown key finds no option.
     */
    val deliveryOptions: Map<String, DeliveryOption> = mapOf(
        "1" to DeliveryOption.MeetDoor,
        "2" to DeliveryOption.MeetOutside,
        "3" to DeliveryOption.LeaveDoor
    )

    /**
     * Key and label pairs in the map's insertion order ("1", "2", "3"), built once on first use.
     */
    val deliveryOptionItems by lazy {
        deliveryOptions.keys.map { key -> key to deliveryOptionLabel(key) }
    }

    /**
     * The outer combine re-runs when the business or the basket emits. flatMapLatest then replaces
     * the inner combine, which nests three flows into a Triple to stay within its four inputs. Any
     * emission of timeslots, form, errors, address, pricing state or awards rebuilds the whole
     * screen state. Until every input has emitted once, subscribers see the initial state, which
     * sets only the preselected timeslot.
     */
    val uiState: StateFlow<CheckoutScreenUiState> = combine(
        businessDataSource.observeBusiness(args.businessId),
        basket
    ) { business, basketView -> BasicCheckoutData(business as Business?, basketView) }
        .flatMapLatest { data ->
            combine(
                combine(timeslotSource.observeTimeslots(args.businessId), formState, errors) { timeslots, form, errorList ->
                    Triple(timeslots, form, errorList)
                },
                selectedAddress,
                basketService.state,
                availablePerks
            ) { (timeslots, form, errorList), address, basketResult, perks ->
                buildUiState(data, timeslots, form, errorList, address, basketResult, perks)
            }
        }
        .stateIn(
            viewModelScope,
            SharingStarted.Lazily,
            CheckoutScreenUiState(selectedTimeSlot = args.preSelectedArgs?.timeslot)
        )

    /** The id of the delivery address in use (the one picked on checkout over the basket's own), once there is one. */
    val noteState = combine(basket, chosenLocation) { it, chosen -> chosen ?: it?.basket?.addressId }.filterNotNull()

    /** Looks up an address by its id (CheckoutStateCollector). */
    val paymentRepository = AddressLookup { addressId -> addressResolver.observeAddress(addressId) }

    /** The place's timeslots as they load (CheckoutStateCollector). */
    val orderRepository by lazy { TimeslotFeed(timeslotSource.observeTimeslots(args.businessId)) }

    /** The wallet's awards of a basket pricing, cashback left out (any other result: none). */
    fun offerAwards(result: Any?) {
        // Applies the same rule as the pricing collector in init, so passing it the current
        // pricing state gives the same awards.
        availablePerks.value = if (result is BasketSuccessResult) {
            result.wallet.perks.filterNot { TabComposables.isPseudoCurrency(it) }
        } else {
            emptyList()
        }
    }

    /** The form with the phone, table and timeslot last stored for payment at this place (as it is when none were). */
    fun restoredForm(): CheckoutFormState {
        val form = formState.value
        // Only the phone, the table number and the timeslot come from the stored parameters, and a
        // stored null timeslot keeps the form's own. The result is returned, not written back into
        // formState.
        val saved = basketRepository.loadPaymentParams(args.businessId) ?: return form
        return form.copy(phone = saved.phoneNumber, tableNumber = saved.tableNumber, selectedTimeSlot = saved.timeslot ?: form.selectedTimeSlot)
    }

    /** The business id that Order and pay stored the payment parameters for, once it has. */
    private val paymentRedirect = MutableStateFlow<String?>(null)

    /** The screen's state with where Order and pay leads (CheckoutSummaryScreen). */
    val checkoutFlow: StateFlow<CheckoutScreenUiState> = combine(uiState, paymentRedirect) { state, redirect -> state.copy(redirect = redirect) }
        .stateIn(viewModelScope, SharingStarted.Lazily, uiState.value)

    /** Order and pay: stores the payment parameters and leads on to the payment of this place, or shows what the form lacks. */
    fun onProceedToPayment() {
        // When validation fails or pricing has not succeeded, preparePayment returns null and the
        // redirect becomes null. A business id tells the screen to move on.
        viewModelScope.launch { paymentRedirect.value = preparePayment() }
    }

    /** The basket being checked out, named by its place's id. */
    fun currentBasket(): CheckoutBasket = CheckoutBasket(args.businessId)

    /** Prices the basket again for the signed-in user (the screen's retry). */
    fun onRetry() {
        // Runs on the IO dispatcher. The user id is fetched at tap time, so a user change since
        // the screen opened is picked up.
        viewModelScope.launch(Dispatchers.IO) { refreshFor(userIdUseCase.getUserId()) }
    }

    /**
     * Starts six long-running collectors in viewModelScope. They end when the view model is
     * cleared.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) {
            // Only the address coordinates, the table number and the chosen awards trigger
            // pricing. distinctUntilChanged skips form edits that leave all three unchanged, and
            // collectLatest cancels a pricing still in flight when a newer triple arrives.
            // selectedAddress starts as null, so the first pricing runs without coordinates before
            // any address loads.
            combine(selectedAddress, formState) { selection, form ->
                Triple(ComposeUiUtils.addressLines(selection?.address), form.tableNumber, form.selectedRewards)
            }.distinctUntilChanged().collectLatest { (addressLines, tableNumber, rewards) ->
                refreshBasket(addressLines, tableNumber, rewards)
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            // Fetches once. It does not run again when the basket or the address changes.
            loadTimeslots()
        }
        viewModelScope.launch(Dispatchers.IO) {
            // Keeps availablePerks in step with every pricing state. Loading and error states
            // empty the list.
            basketService.state.collect { result ->
                availablePerks.value = if (result is BasketSuccessResult) {
                    result.wallet.perks.filterNot { TabComposables.isPseudoCurrency(it) }
                } else {
                    emptyList()
                }
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            // Recorded once for each view model instance.
            checkoutTracker.trackCheckoutOpened(args.businessId)
        }
        viewModelScope.launch {
            // Clears stale errors when the order type changes. This includes the first value
            // uiState emits, because distinctUntilChanged always passes its first item.
            uiState.map { it.orderType }.distinctUntilChanged().collect {
                errors.value = emptyList()
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            // After each successful pricing, a chosen cashback reward is rebuilt from the new
            // wallet's cashback perk, and the custom amount is kept. When the rebuilt reward list
            // equals the previous one, the pricing collector's distinctUntilChanged stops another
            // pricing.
            basketService.state.filterIsInstance<BasketSuccessResult>().collect {
                if (hasPseudoCurrencyReward(formState.value.selectedRewards)) {
                    applyCashback(formState.value.cashbackAmount)
                }
            }
        }
    }

    /**
     * Reads only its parameters, not the view model's flows. Amounts are whole minor units,
     * formatted with two decimals in the US locale.
     */
    private fun buildUiState(
        data: BasicCheckoutData,
        timeslots: DataState<*>?,
        form: CheckoutFormState,
        errorList: List<ValidationError>,
        address: SelectedAddress?,
        basketResult: Any?,
        perks: List<Perk>
    ): CheckoutScreenUiState {
        // A null basket view leaves the item summary null, so the header shows zero items and no
        // rows.
        val basketView = data.basketData
        val basket = basketView?.basket
        var currencyCode = ""
        val itemsSummary: Pair<Int, List<SummaryRow>>?
        if (basketView == null) {
            itemsSummary = null
        } else {
            // The rows form one card: each entry has a header row followed by its modifiers' rows,
            // and only the final row of the whole list is marked Bottom.
            val rows = ArrayList<SummaryRow>()
            val itemCurrency = basketView.basket.currencyCode
            val entries = basketView.items
            var itemCount = 0
            for (index in entries.indices) {
                val entry = entries[index]
                val item = entry.itemWithProduct.first
                val product = entry.itemWithProduct.second
                val nextEntry = entries.getOrNull(index + 1)
                // Counts entries, not quantities. Two entries of quantity 3 give a count of 2.
                itemCount++
                val itemPrice = if (itemCurrency.length == 0) {
                    ""
                } else {
                    // A new formatter is made for each price. A missing item price counts as 0,
                    // and an empty basket currency leaves the price text empty.
                    val format = currencyNumberFormat(Locale.US, true, 2, 2)
                    format.format(toMajorUnits(itemCurrency, format, (item.price ?: 0).toDouble(), 100.0))
                }
                val modifiers = entry.modifiers
                // The header closes the card only when it is the last entry and has no modifier
                // rows. A final entry with one modifier gets Center here, and its modifier gets
                // Bottom.
                rows.add(
                    ItemHeader(
                        id = item.id.toString(),
                        quantity = item.quantity,
                        name = product?.name ?: "",
                        price = itemPrice,
                        position = if (nextEntry == null && modifiers.isEmpty()) RowPosition.Bottom else RowPosition.Center
                    )
                )
                modifiers.forEachIndexed { modifierIndex, modifierEntry ->
                    val modifier = modifierEntry.first
                    val modifierPrice = if (itemCurrency.length == 0) {
                        ""
                    } else {
                        val format = currencyNumberFormat(Locale.US, true, 2, 2)
                        format.format(toMajorUnits(itemCurrency, format, modifier.price.toDouble(), 100.0))
                    }
                    // Only the very last row of the whole list closes the card
                    val position = if (modifiers.getOrNull(modifierIndex + 1) != null || nextEntry != null) {
                        RowPosition.Center
                    } else {
                        RowPosition.Bottom
                    }
                    rows.add(
                        ItemRow(
                            id = modifier.id.toString(),
                            name = modifier.name,
                            price = modifierPrice,
                            position = position
                        )
                    )
                }
            }
            // The first value is the entry count for the header, and the second is the rows in
            // display order.
            itemsSummary = Pair(itemCount, rows)
        }

        // Tips are calculated from the subtotal plus all non-negative adjustments
        val subtotal: Int
        if (basket == null) {
            subtotal = 0
        } else {
            // Negative adjustments count as zero, so they never lower the tip base. A subtotal of
            // 2000 with adjustments of +250 and -500 gives 2250.
            var adjustmentsTotal = 0
            for (adjustment in basket.adjustments) {
                var amount = adjustment.value
                if (amount < 0) {
                    amount = 0
                }
                adjustmentsTotal += amount
            }
            // A missing subtotal counts as 0, which leaves only the adjustments.
            subtotal = (basket.subtotal ?: 0) + adjustmentsTotal
        }
        val tipPercent = form.tip.percent
        // The tip is rounded down to whole pence once the percentage is taken. For example, a
        // subtotal of 2760 at 12.5 gives 345, and 1999 at 15 gives 299; a percent of zero or less
        // gives no tip.
        val tipAmount = if (tipPercent <= 0.0) 0 else (subtotal * tipPercent / 100).toInt()

        val orderType = basket?.orderType
        val business = data.business
        // The expanded flag comes straight from the form. The count and rows are empty when there
        // is no basket view.
        val header = OrderSummaryHeader(
            businessName = business?.name ?: "",
            isExpanded = form.isSummaryExpanded,
            itemCount = itemsSummary?.first ?: 0,
            items = itemsSummary?.second ?: emptyList()
        )

        // An option shows as selected when its percent exactly equals the form's tip percent.
        val tips = TipsState(
            business?.name ?: "",
            TipsState.options.map { option ->
                TipOption(option.percent, option.percent == form.tip.percent, option.isPopular)
            }
        )

        // While pricing is loading, the pay button shows the loading label and is disabled.
        val isWalletLoading = basketResult is BasketLoading
        // Order of rows: subtotal at Top, the tip if positive, each adjustment at Center, the
        // amount to pay at Bottom, then a divider and the button.
        val priceRows = buildList<SummaryItem> {
            add(
                PriceItem(
                    "subtotal",
                    RowPosition.Top,
                    AdjustmentRow(
                        ResourceText(2131951797),
                        SelmeNixUi.formatPrice(basket?.subtotal ?: 0, basket?.currencyCode ?: ""),
                        PaTextStyles.body,
                        AdjustmentKind.Fee
                    )
                )
            )
            // A zero tip leaves no tip row, so the adjustments follow the subtotal directly.
            if (tipAmount > 0) {
                add(
                    PriceItem(
                        "tip-summary",
                        RowPosition.Center,
                        AdjustmentRow(
                            ResourceText(2131951801),
                            SelmeNixUi.formatPrice(tipAmount, basket?.currencyCode ?: ""),
                            PaTextStyles.body,
                            AdjustmentKind.Fee
                        )
                    )
                )
            }
            if (basket != null) {
                // Here each adjustment keeps its sign, unlike in the tip base. Keys join the type
                // and the list index, so two adjustments of one type stay distinct, with indexes
                // such as 0 and 1.
                addAll(
                    basket.adjustments.mapIndexed { index, adjustment ->
                        val amount = if (basket.currencyCode.length == 0) {
                            ""
                        } else {
                            val format = currencyNumberFormat(Locale.US, true, 2, 2)
                            format.format(toMajorUnits(basket.currencyCode, format, adjustment.value.toDouble(), 100.0))
                        }
                        // Only the first constant of the adjustment type maps to Promo. The second
                        // and any later constant are shown as Fee.
                        val kind = when (adjustment.type.ordinal) {
                            0 -> AdjustmentKind.Promo
                            1 -> AdjustmentKind.Fee
                            else -> AdjustmentKind.Fee
                        }
                        PriceItem(
                            "${adjustment.type}$index",
                            RowPosition.Center,
                            AdjustmentRow(DynamicString(adjustment.title), amount, PaTextStyles.body, kind)
                        )
                    }
                )
            }
            // The amount to pay is the basket total plus the tip. A total of 3105 with a tip of
            // 345 gives 3450 before formatting.
            val toPay = (basket?.total ?: 0) + tipAmount
            val totalCurrency = basket?.currencyCode ?: ""
            val toPayText = if (totalCurrency.length == 0) {
                ""
            } else {
                val format = currencyNumberFormat(Locale.US, true, 2, 2)
                format.format(toMajorUnits(totalCurrency, format, toPay.toDouble(), 100.0))
            }
            add(
                PriceItem(
                    "to-pay",
                    RowPosition.Bottom,
                    AdjustmentRow(ResourceText(2131951805), toPayText, PaTextStyles.bodyStrong, AdjustmentKind.Total)
                )
            )
            add(DividerItem())
            add(ButtonItem(ResourceText(if (isWalletLoading) 2131951772 else 2131951794), !isWalletLoading))
        }

        // No timeslot data means no card. A chosen slot always sets the title. Without a slot, the
        // error and loading states get their own titles, and the card is an error only when there
        // is no slot and the load failed.
        val timeslotCard: SectionCardState?
        if (timeslots == null) {
            timeslotCard = null
        } else {
            val selectedSlot = form.timeslot
            val title: UiText = if (selectedSlot != null) {
                // Both ends are moved to the device's time zone before formatting, so one slot can
                // read differently on devices in different zones.
                val start = selectedSlot.start.toZonedDateTime().withZoneSameInstant(ZoneId.systemDefault())
                val end = selectedSlot.end.toZonedDateTime().withZoneSameInstant(ZoneId.systemDefault())
                DynamicString(TimeslotFormatter.format(start, end))
            } else if (timeslots is ErrorResult) {
                ResourceText(2131951779)
            } else if (timeslots is LoadingResult) {
                ResourceText(2131951787)
            } else {
                UiTexts.Empty
            }
            val subtitle: UiText = if (selectedSlot != null) {
                ResourceText(2131951790)
            } else if (timeslots is ErrorResult) {
                ResourceText(2131951778)
            } else {
                UiTexts.Empty
            }
            timeslotCard = SectionCardState(
                iconRes = 2131231054,
                title = title,
                subtitle = subtitle,
                isError = selectedSlot == null && timeslots is ErrorResult
            )
        }

        // The screen gets the total without the tip and the tip separately, while the to-pay row
        // above adds them.
        val totalAmount = basket?.total ?: 0
        // The phone field is flagged when the error list contains the empty-phone error.
        val phoneField = FormTextFieldUiState(UiTexts.dynamic(form.phoneNumber), errorList.contains(EmptyPhoneNumber.INSTANCE))

        val deliveryDetails: DeliveryDetailsUiState?
        if (address == null) {
            deliveryDetails = null
        } else {
            val deliveryAddress = address.address
            val title = AddressText.format(ComposeUiUtils.addressLines(deliveryAddress))
            val subtitle = ComposeUiUtils.addressSubtitle(deliveryAddress)
            val flatSuiteFloor = FormTextFieldUiState(
                UiTexts.dynamic(form.flatSuiteFloor),
                errorList.contains(EmptyFlatSuitFloor.INSTANCE)
            )
            // The instructions field is never marked as an error.
            val instructions = FormTextFieldUiState(UiTexts.dynamic(form.deliveryInstructions), false)
            val option = form.deliveryOption
            // An unselected option shows empty text, which validateDelivery reads as missing.
            val deliveryOptionField = FormTextFieldUiState(
                if (option != null) deliveryOptionText(option) else UiTexts.Empty,
                errorList.contains(EmptyDeliveryOption.INSTANCE)
            )
            val businessOrBuilding = FormTextFieldUiState(
                UiTexts.dynamic(form.businessOrBuildingName),
                errorList.contains(EmptyBusinessOrBuildingName.INSTANCE)
            )
            deliveryDetails = DeliveryDetailsUiState(
                title,
                subtitle,
                flatSuiteFloor,
                businessOrBuilding,
                instructions,
                deliveryOptionField
            )
        }

        val selectedRewards = form.selectedRewards
        val usesCashback = hasPseudoCurrencyReward(selectedRewards)
        val isBasketLoaded = basketResult is BasketSuccessResult
        val loadedResult = basketResult as? BasketSuccessResult
        val walletCurrency = loadedResult?.wallet?.currencyCode ?: ""
        val cashbackBalance: String
        // The balance text stays empty unless three things hold: pricing succeeded, the wallet
        // holds a cashback perk with an amount, and the wallet has a currency.
        if (basketResult is BasketSuccessResult) {
            val wallet = basketResult.wallet
            val cashbackPerk = wallet.perks.firstOrNull { TabComposables.isPseudoCurrency(it) }
            val balance = cashbackPerk?.amount
            if (balance != null) {
                val currency = wallet.currencyCode
                if (currency.length != 0) {
                    val format = currencyNumberFormat(Locale.US, true, 2, 2)
                    cashbackBalance = format.format(toMajorUnits(currency, format, balance.toDouble(), 100.0))
                } else {
                    cashbackBalance = ""
                }
            } else {
                cashbackBalance = ""
            }
        } else {
            cashbackBalance = ""
        }
        val paymentTitle = ResourceText(2131951759)
        // Loading wins. Otherwise, the balance line appears only when a balance text was built.
        val paymentSubtitle: UiText = if (isWalletLoading) {
            ResourceText(2131951772)
        } else if (cashbackBalance.length == 0) {
            UiTexts.Empty
        } else {
            ResourceText(2131951769, cashbackBalance)
        }
        val paymentCard = SectionCardState(
            iconRes = 2131231614,
            title = paymentTitle,
            subtitle = paymentSubtitle,
            showChevron = true,
            isChecked = usesCashback
        )
        val cashbackAmount = form.cashbackAmount
        // Full balance is selected when no custom amount is set, and the custom option when one is
        // set. The two options are always opposite.
        val fullBalanceOption = PaymentOption(ResourceText(2131951774, cashbackBalance), cashbackAmount == null)
        val customAmountText = if (cashbackAmount == null) {
            ResourceText(2131951770)
        } else {
            // The custom amount is formatted in the wallet's currency, and it is empty when the
            // wallet has none.
            val formatted = if (walletCurrency.length == 0) {
                ""
            } else {
                val format = currencyNumberFormat(Locale.US, true, 2, 2)
                format.format(toMajorUnits(walletCurrency, format, cashbackAmount.toDouble(), 100.0))
            }
            ResourceText(2131951771, formatted)
        }
        val customAmountOption = PaymentOption(customAmountText, cashbackAmount != null)
        val payment = PaymentState(paymentCard, fullBalanceOption, customAmountOption)

        // currencyCode stays empty when there is no basket view.
        val basketCurrency = basketView?.basket?.currencyCode
        if (basketCurrency != null) {
            currencyCode = basketCurrency
        }

        // The subtitle depends only on whether there are any awards.
        val awardsCard = defaultAwardsCard.copy(
            subTitle = if (perks.isEmpty()) ResourceText(2131951791) else ResourceText(2131951758)
        )
        // An award shows as selected only when the form holds a SelectedReward equal to the one
        // built here, with the same id, type and the fixed 1 and null. A reward stored with other
        // values would not match. Only stamp cards pass their progress.
        val awardItems = perks.map { perk ->
            val definition = perk.definition
            val isStampCard = definition.type == "STAMP_CARD"
            val reward = SelectedReward(perk.id, PerkType.fromValue(definition.type), 1, null)
            AwardItem(
                if (isStampCard) 2131231076 else 2131231156,
                if (isStampCard) AppColors.stampAccent else AppColors.rewardAccent,
                definition.name,
                selectedRewards.contains(reward),
                if (isStampCard) perk.stampProgress else null,
                SelectedReward(perk.id, PerkType.fromValue(definition.type), 1, null)
            )
        }
        val awards = AwardItemsUiState(awardsCard, awardItems)
        val addressLines = ComposeUiUtils.addressLines(address?.address)

        // canOrder follows only a successful pricing. Form validation runs separately at Order and
        // pay.
        return CheckoutScreenUiState(
            orderSummaryUiState = header,
            orderFun = orderType,
            selectedTimeSlot = form.timeslot,
            timeslotState = timeslotCard,
            cashbackState = payment,
            promoCode = form.note,
            tipWidgetState = tips,
            isOrderSummaryExpanded = form.isSummaryExpanded,
            listItems = priceRows,
            basketTotalPriceWithoutTip = totalAmount,
            tip = tipAmount,
            phoneNumber = phoneField,
            tableNumber = form.tableNumber,
            formValidationErrors = errorList,
            deliveryDetailsUiState = deliveryDetails,
            basketCalculationState = basketResult as? BasketResult,
            canOrder = isBasketLoaded,
            currencyCode = currencyCode,
            awardItemsUiState = awards
        )
    }

    private suspend fun refreshBasket(
        addressLines: Pair<Double, Double>?,
        tableNumber: String,
        rewards: List<SelectedReward>
    ) {
        // Fetches the user id on every call rather than keeping one, so pricing follows the
        // current user.
        basketService.refresh(userIdUseCase.getUserId(), args.businessId, addressLines, tableNumber, rewards)
    }

    /** Prices the basket again for [userId] (a new signed-in user), with the current address, table and awards. */
    suspend fun refreshFor(userId: String) {
        val form = formState.value
        // Reads the current form and address at call time, and uses the given user id instead of
        // fetching one.
        basketService.refresh(userId, args.businessId, ComposeUiUtils.addressLines(selectedAddress.value?.address), form.tableNumber, form.selectedRewards)
    }

    /** Prices the basket again for a location, an address and the chosen awards (RecalculationCollector). */
    suspend fun reloadCheckout(latLng: Pair<Double, Double>?, address: String?, awards: List<Any>) =
        refreshBasket(latLng, address ?: "", awards.filterIsInstance<SelectedReward>())

    /**
     * An unknown key and an option without text both give empty text.
     */
    fun deliveryOptionLabel(key: String): UiText {
        val option = deliveryOptions[key]
        return (if (option != null) deliveryOptionText(option) else null) ?: UiTexts.Empty
    }

    // Preselects the default timeslot unless the user already picked one
    private suspend fun loadTimeslots() {
        val result = timeslotSource.getTimeslots(args.businessId)
        if (result is SuccessResult) {
            // Takes the first slot flagged as default. No default leaves the form unchanged, and a
            // result other than success is ignored.
            val defaultSlot = result.timeslots.firstOrNull { it.isDefault }
            if (defaultSlot != null) {
                // update applies this check atomically and retries on contention, so a slot the
                // user picked during the load is kept.
                formState.update { if (it.timeslot == null) it.copy(selectedTimeSlot = defaultSlot) else it }
            }
        }
    }

    /** Once the basket is there, preselects the default timeslot of an order that is not eaten in (BasketUpdateCollector). */
    suspend fun selectDefaultBasket() = loadTimeslots()

    /**
     * True when any chosen reward has the pseudo-currency type, the same rule as
     * containsPseudoCurrency.
     */
    private fun hasPseudoCurrencyReward(rewards: List<SelectedReward>): Boolean =
        rewards.firstOrNull { it.type == PerkType.PseudoCurrency } != null

    companion object {
        /** Whether the chosen awards hold cashback (a pseudo-currency award). */
        fun containsPseudoCurrency(rewards: List<SelectedReward>): Boolean =
            rewards.firstOrNull { it.type == PerkType.PseudoCurrency } != null

        /** buildUiState as the compiled combine lambdas (SummaryRefreshAction, SummaryStepAction) call it, the view model first. */
        @JvmStatic
        fun buildUiState(
            viewModel: CheckoutSummaryViewModel,
            data: BasicCheckoutData,
            timeslots: DataState<*>?,
            form: CheckoutFormState,
            errorList: List<ValidationError>,
            address: SelectedAddress?,
            basketResult: Any?,
            perks: List<Perk>
        ): CheckoutScreenUiState = viewModel.buildUiState(data, timeslots, form, errorList, address, basketResult, perks)
    }

    /**
     * Checks only the phone and the delivery option, and replaces any earlier errors. A filled
     * phone with no option leaves just EmptyDeliveryOption.
     */
    fun validateDelivery() {
        val state = uiState.value
        val phone = state.phoneNumber
        val list = ArrayList<ValidationError>()
        // A null phone text counts as empty.
        val phoneText = phone.text ?: UiTexts.Empty
        if (phoneText == UiTexts.Empty) {
            list.add(EmptyPhoneNumber.INSTANCE)
        }
        val deliveryDetails = state.deliveryDetails
        val optionText = deliveryDetails?.deliveryOption?.text
        if (optionText == null || optionText == UiTexts.Empty) {
            list.add(EmptyDeliveryOption.INSTANCE)
        }
        errors.value = list
    }

    fun validateEatIn() {
        // Any text that does not parse as an Int counts as missing. "12" passes, while "", "12a"
        // and "A3" fail.
        val tableNumber = uiState.value.tableNumber.toIntOrNull()
        if (tableNumber == null) {
            errors.value = listOf(EmptyTableNumber.INSTANCE)
        } else {
            errors.value = emptyList()
        }
    }

    /**
     * Returns whether the error list is empty afterwards. Order types other than eat-in and
     * delivery run no check and keep the current list.
     */
    suspend fun validate(): Boolean {
        when (uiState.value.orderType) {
            OrderType.EatIn -> validateEatIn()
            OrderType.Delivery -> {
                validateDelivery()
                // Delivery details are saved against the address only when validation passed and
                // the selection is a saved address.
                if (errors.value.isEmpty()) {
                    val savedAddress = selectedAddress.value?.savedAddress
                    val details = uiState.value.deliveryDetails
                    if (details != null && savedAddress != null) {
                        val flatSuiteFloorText = details.flatSuiteFloor.text
                        // Only a DynamicString carries typed text. Any other text, such as the
                        // empty text, is saved as an empty string.
                        val flatSuiteFloor = if (flatSuiteFloorText is DynamicString) flatSuiteFloorText.value else ""
                        val businessOrBuildingText = details.businessOrBuilding.text
                        val businessOrBuilding =
                            if (businessOrBuildingText is DynamicString) businessOrBuildingText.value else ""
                        val deliveryOption = formState.value.deliveryOption
                        val instructionsText = details.instructions.text
                        val instructions = if (instructionsText is DynamicString) instructionsText.value else ""
                        addressResolver.saveDeliveryDetails(
                            savedAddress.id,
                            flatSuiteFloor,
                            businessOrBuilding,
                            deliveryOption,
                            instructions
                        )
                    }
                }
            }
            else -> {}
        }
        return errors.value.isEmpty()
    }

    // Replaces any cashback reward with one for the given amount, or the whole balance when null
    fun applyCashback(amount: Int?) {
        // Without a successful pricing, or without a cashback perk in its wallet, nothing changes.
        val basketResult = basketService.state.value
        val cashbackPerk = if (basketResult is BasketSuccessResult) {
            basketResult.wallet.perks.firstOrNull { TabComposables.isPseudoCurrency(it) }
        } else {
            null
        }
        if (cashbackPerk != null) {
            formState.update { form ->
            val reward = SelectedReward(cashbackPerk.id, PerkType.PseudoCurrency, amount ?: cashbackPerk.amount, null)
            val rewards = form.selectedRewards.toMutableList()
            // Removing before adding keeps at most one cashback reward in the list.
            rewards.removeIf { it.type == PerkType.PseudoCurrency }
            rewards.add(reward)
            form.copy(customCashback = amount, selectedAwards = rewards)
            }
        }
    }

    /**
     * Each edit updates one form field and then revalidates by the current order type, so errors
     * change as the user types. Other order types leave the errors alone.
     */
    fun onFieldChanged(field: CheckoutField, value: String) {
        when (field) {
            CheckoutField.PhoneNumber -> formState.update { it.copy(phone = value) }
            CheckoutField.FlatSuiteFloor -> formState.update { it.copy(flatSuitFloor = value) }
            CheckoutField.BusinessOrBuildingName ->
                formState.update { it.copy(businessBuildingName = value) }
            CheckoutField.DeliveryInstructions -> formState.update { it.copy(deliveryInstructions = value) }
            CheckoutField.TableNumber -> formState.update { it.copy(tableNumber = value) }
        }
        if (uiState.value.orderType == OrderType.EatIn) {
            validateEatIn()
        } else if (uiState.value.orderType == OrderType.Delivery) {
            validateDelivery()
        }
    }

    // Stores the payment parameters and returns the business id, or null when the checkout is not ready
    suspend fun preparePayment(): String? {
        val basketResult = basketService.state.value
        // validate runs first, so form errors show even when pricing failed, and its delivery
        // details save happens either way.
        if (!validate() || basketResult !is BasketSuccessResult) {
            return null
        }
        val state = uiState.value
        val phoneText = state.phoneNumber.text
        // The phone is the screen state's text, empty unless it is a DynamicString. The delivery
        // title is the formatted address, empty without delivery details.
        val params = PaymentParams(
            args.businessId,
            formState.value.timeslot,
            state.tipAmount,
            if (phoneText is DynamicString) phoneText.value else "",
            state.tableNumber,
            state.deliveryDetails?.title ?: "",
            false,
            basketResult.wallet
        )
        // Stored under the business id so that restoredForm can read the values back for this
        // place.
        basketRepository.savePaymentParams(args.businessId, params)
        return args.businessId
    }
}
