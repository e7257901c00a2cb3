/*
 * Backs an add-to-basket screen. Once init has fetched the business's currency code, checkoutState
 * loads the item and merges quantity, ticked options and guest status into it. Each new
 * checkoutState refreshes the prices behind totalAmount and, if the item is loaded and its option
 * lists are complete, asks the server to price the choice, publishing the outcome in
 * pendingRequest. submitBasket proceeds only after a successful price response. It builds a stored
 * or new basket holding one item with its ticked options and passes it to BasketService, whose
 * state is exposed as submitState.
 */
package com.jalbenia.tech.basket.add

import analytics.AnalyticsTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.basket5.BasketItem
import app.basket5.BasketData as BasketWithItems
import basketoptions.OptionItem
import basketoptions.SelectionState
import basketui.AddToBasketUseCase
import basketui.BasketUiState
import app.business3.BusinessRepository
import app.basket2.BasketService
import cart.BasketStore
import cart.LoadingResult
import app.basket2.SuccessResult
import common.ScreenContext
import currency.CurrencyFormat
import app.basket.model.Basket
import app.basket.model.BasketItemEntity
import app.basket.model.BasketItemOptionEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import model.CardOwner
import app.basket.args.AddToBasketArgs
import network.ConnectivityManagerNetworkMonitor
import ui.EmptyText
import usecase.UserIdUseCase
import account.isGuest
import kotlinx.coroutines.flow.collectLatest

/**
 * Floor for quantity; decreaseQuantity never goes below it.
 */
private val MIN_QUANTITY: Int = 1

class AddToBasketViewModel(
    savedStateHandle: SavedStateHandle,
    private val screenContext: ScreenContext,
    private val currencySource: AddToBasketUseCase,
    private val userIdUseCase: UserIdUseCase,
    private val basketRepository: BasketService,
    private val basketStore: BasketStore,
    private val checkoutUseCase: AddToBasketUseCase,
    private val analyticsTracker: AnalyticsTracker,
    private val businessServicesRepository: BusinessRepository,
    connectivityManagerNetworkMonitor: ConnectivityManagerNetworkMonitor
) : ViewModel() {

    private var job: Job? = null

    val args: AddToBasketArgs by lazy { AddToBasketArgs(savedStateHandle) }

    /**
     * Typed as StateFlow but created as a MutableStateFlow; init casts it back to set it from
     * checkoutState's itemId, and it then gates submission.
     */
    private val selectedAddress: StateFlow<CardOwner?> by lazy { MutableStateFlow<CardOwner?>(null) }

    /**
     * Empty until init stores the business's currency code; the same cast-back write is used as
     * for selectedAddress.
     */
    private val currencyCode: StateFlow<String> by lazy { MutableStateFlow("") }

    val quantity: MutableStateFlow<Int> = MutableStateFlow(MIN_QUANTITY)
    /**
     * Base price first, then the price of each ticked option, filled in by init.
     */
    private val selectedItems = MutableStateFlow<List<Int>>(emptyList())
    /** The options the user ticked, in the order they were ticked. */
    private val chosenOptions = MutableStateFlow<List<OptionItem>>(emptyList())
    val pendingRequest: MutableStateFlow<Any> = MutableStateFlow(LoadingResult)

    /**
     * Assumed online until the monitor emits; repeated equal values are dropped.
     */
    private val isOnline: StateFlow<Boolean> = connectivityManagerNetworkMonitor.isOnline
        .distinctUntilChanged()
        .stateIn(viewModelScope, SharingStarted.Lazily, true)

    private val isSubmitting = MutableStateFlow(false)

    /**
     * mapLatest drops an unfinished loadUiState when a newer currency code arrives. A session
     * counts as a guest when there is no user or the user is a guest. The placeholder holds until
     * the first load completes.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val checkoutState: StateFlow<BasketUiState> = combine(currencyCode
        .mapLatest { code -> checkoutUseCase.loadUiState(args, code) }, quantity, chosenOptions, ::select)
        .combine(userIdUseCase.userFlow()) { state, user -> state.copy(isGuestSession = user == null || user.isGuest()) }
        .stateIn(
            viewModelScope,
            SharingStarted.Lazily,
            BasketUiState(
                "", "", "", 1, EmptyText, SelectionState(true, false, "", null), "",
                CurrencyFormat.DEFAULT, emptyList(), true, false, false, emptyList()
            )
        )

    /**
     * For example, quantity 2 with selectedItems [500, 100, 50] gives 2 × 650 = 1300.
     */
    val totalAmount: StateFlow<Int> = combine(quantity, selectedItems) { count, prices -> count * prices.sum() }
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.Lazily, 0)

    /** What submitting has come to: null before, then BasketService's state (ResultSuccess once stored and priced). */
    val submitState: StateFlow<Any?> get() = basketRepository.state

    /** The server's price of the current choice: LoadingResult, SuccessResult or ErrorResult. */
    val priceState: StateFlow<Any> get() = pendingRequest

    init {
        // The code is fetched once; before it arrives, checkoutState has started a load with the
        // empty code, which mapLatest cancels if it is still running.
        viewModelScope.launch(Dispatchers.IO) { (currencyCode as MutableStateFlow).value = currencySource.currencyCode(args.businessId) }
        viewModelScope.launch(Dispatchers.IO) {
            // A state without an itemId resets selectedAddress to null.
            checkoutState.collect { state -> (selectedAddress as MutableStateFlow).value = state.itemId?.let(::CardOwner) }
        }
        // Each change of item, quantity or options is priced by the server; a newer change cancels the older request.
        viewModelScope.launch(Dispatchers.IO) {
            checkoutState.collectLatest { state ->
                selectedItems.value = listOf(state.basePrice) + state.options.filter { it.amount > 0 }.map { it.price }
                // Prices are refreshed even when pricing is skipped, and pendingRequest then keeps
                // its last value.
                if (state.itemId == null || !state.selection.isValid) return@collectLatest
                pendingRequest.value = LoadingResult
                // A null reply from loadBasket leaves LoadingResult in place.
                pendingRequest.value = basketRepository.loadBasket(buildSummary(), false) ?: LoadingResult
            }
        }
    }

    /**
     * Ticks or unticks an option. A list that allows one choice swaps it; a list at its maximum
     * takes no more.
     */
    fun onOptionClick(option: OptionItem) {
        // Options are matched by categoryId and id together. For a list with max 2 holding A and
        // B, clicking A removes it and clicking C changes nothing. For a max-1 list holding A,
        // clicking B replaces A.
        val chosen = chosenOptions.value
        val same = chosen.filter { it.categoryId == option.categoryId }
        chosenOptions.value = when {
            same.any { it.id == option.id } -> chosen.filterNot { it.categoryId == option.categoryId && it.id == option.id }
            option.max == 1 -> chosen.filterNot { it.categoryId == option.categoryId } + option
            same.size >= option.max -> chosen
            else -> chosen + option
        }
    }

    /** Asks the server to price the current choice (once the item is loaded and its option lists are complete). */
    suspend fun priceChoice() {
        // Runs the same steps as the collector in init, but once, using the current checkoutState.
        val state = checkoutState.value
        if (state.itemId == null || !state.selection.isValid) return
        pendingRequest.value = LoadingResult
        pendingRequest.value = basketRepository.loadBasket(buildSummary(), false) ?: LoadingResult
    }

    fun increaseQuantity() {
        // No upper bound is applied here.
        quantity.value += 1
    }

    /** Never below one. */
    fun decreaseQuantity() {
        // For example, at 1 this gives maxOf(1, 0) = 1.
        quantity.value = maxOf(MIN_QUANTITY, quantity.value - 1)
    }

    /** The loaded item with the user's quantity and options, and whether each option list has its minimum. */
    private fun select(state: BasketUiState, count: Int, chosen: List<OptionItem>): BasketUiState {
        // Each loaded option gets amount 1 if it was ticked and 0 if not, so the order of ticking
        // does not affect the result.
        val options = state.options.map { o -> o.copy(amount = if (chosen.any { it.categoryId == o.categoryId && it.id == o.id }) 1 else 0) }
        // Takes the first category, in order of first appearance, whose ticked count is below the
        // min of its first option. For example, a list with min 1 and nothing ticked marks the
        // selection invalid and reports that category's title and id.
        val missing = options.groupBy { it.categoryId }.entries.firstOrNull { (_, list) -> list.count { it.amount > 0 } < list.first().min }
        return state.copy(quantity = count, options = options,
            selection = SelectionState(missing == null, missing != null, missing?.value?.first()?.categoryTitle ?: "", missing?.key))
    }

    /** Returns the stored basket for the user and business, or a new one stamped with the current time. */
    suspend fun fetchOrCreateOrder(): Basket {
        // The timestamp is taken before the lookups and is used only for a new basket.
        val createdAt = System.currentTimeMillis()
        val userId = userIdUseCase.getUserId()
        // A stored basket for this user and business is reused, with its orderFunction replaced by
        // the one from the screen arguments.
        val existing = basketStore.dao.findBasket(userId, args.businessId)
        if (existing != null) {
            return existing.copy(orderFunction = args.orderFun)
        }
        // A new basket takes the currency code held at this moment, which is empty if init has not
        // stored it yet.
        return Basket(
            userIdUseCase.getUserId(),
            args.businessId,
            args.merchantId,
            currencyCode.value,
            args.orderFun,
            createdAt,
            0L,
            null,
            null,
            emptyList(),
            "",
            ""
        )
    }

    /**
     * Wraps the basket and one item whose quantity comes from checkoutState and whose name comes
     * from selectedAddress; its id fields stay at zero.
     */
    suspend fun buildSummary(): BasketWithItems {
        val uiState = checkoutState.value
        val basket = fetchOrCreateOrder()
        // Until the menu item is loaded, its id is empty.
        val merchDescription = selectedAddress.value?.name ?: ""
        val basketItem = BasketItemEntity(
            0L,
            args.businessId,
            null,
            merchDescription,
            checkoutState.value.quantity
        )
        // Only ticked options become entities, each linked to the item's itemId with its price,
        // name, category, id and amount.
        val optionEntities = uiState.options
            .filterIsInstance<OptionItem>()
            .filter { option -> option.amount > 0 }
            .map { option ->
                BasketItemOptionEntity(
                    0L,
                    0L,
                    basketItem.itemId,
                    option.price,
                    option.name,
                    option.categoryId,
                    option.id,
                    option.amount
                )
            }
        return BasketWithItems(
            basket,
            listOf(BasketItem(Pair(basketItem, null), optionEntities.map { Pair(it, null) }))
        )
    }

    suspend fun submitBasket() {
        // Submission stops without any message when the menu item is not loaded or there is no successful
        // checkout response, or when that response has no result.
        if (selectedAddress.value?.name.isNullOrEmpty()) return
        // Anything other than a SuccessResult, such as LoadingResult or a failure, ends submission
        // here.
        val checkoutResponse =
            pendingRequest.value as? SuccessResult ?: return

        checkoutResponse.result ?: return

        val summary: BasketWithItems = buildSummary()

        // The outcome is not returned here; screens read it from submitState, which is
        // BasketService's state.
        basketRepository.isBasketReady(summary)
    }

}
