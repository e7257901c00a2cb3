package com.jalbenia.tech.menu.details

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import blocks.MenuLoader
import app.business.BusinessDataSource
import app.food.MenuDetailsFilterState
import app.food.MenuHeaderState
import app.home.HomeRepository
import app.location.LocationResolver as LocationRepository
import app.menu4.MenuDetailsArgs
import app.menu3.MenuDetailsScreenState
import app.menudetails.MenuDetailsRepository
import app.model.OrderType
import app.cache.places.BusinessRepository as ServiceAdapter
import app.menu3.MenuDetailActivityArgs
import app.menu3.UserActions
import app.menu3.RefreshPolling
import kotlinx.coroutines.flow.combine
import app.cache.places.BusinessRepository as PreferencesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import analytics.AnalyticsTracker

class MenuDetailsViewModel(
    private val savedStateHandle: SavedStateHandle,
    businessRepository: BusinessDataSource,
    private val preferences: PreferencesRepository,
    private val locationRepository: LocationRepository,
    val orderRepository: ServiceAdapter,
    private val userPreferences: PreferencesRepository,
    private val homeRepository: HomeRepository,
    private val menuDetailsRepository: MenuDetailsRepository,
    val foodRepository: MenuLoader,
) : ViewModel() {

    var job: Job? = null

    /** The running category selection (MenuDetailsLambda starts one only when none is running). */
    var scope: Job? = null

    /** Where the menu's views are reported (LoadMenuDetails). */
    val analytics = AnalyticsTracker()

    /** The screen's selection and availability state under the name the menu's coroutines use. */
    val uiStateFlow: MutableStateFlow<UserActions> get() = uiState

    /** The place's menus: fetched and read for availability (RefreshPolling). */
    val menuRepository: MenuDetailsRepository get() = menuDetailsRepository

    /**
     * The place the menu is shown for: its id, its stored name, the order function the menu is
     * shown for now, and whether it was open at the last availability check.
     */
    fun getBusiness() = MenuBusiness(args.businessId, businessFlow.value, orderTypeFlow.value, uiState.value.isBusinessOpen)

    /**
     * Throws on first access if "args" is missing; the properties below read it during
     * construction, so creating the ViewModel fails without it.
     */
    internal val args by lazy { MenuDetailsArgs(savedStateHandle.get<MenuDetailActivityArgs>("args")!!) }

    fun getQuery() = uiState.value.selectedMenuId

    /**
     * Declared before the first init block because that block reads it; moving it below would hit
     * an uninitialized field.
     */
    val uiState =
        MutableStateFlow(
            UserActions(
                selectedMenuId = args.menuId,
                isMenuAvailable = false,
                isBusinessOpen = false,
                selectedBottomBarItemIndex = 0,
            )
        )

    val orderTypeFlow = MutableStateFlow(args.orderFunction)

    val businessFlow = preferences.observeBusinessName(args.businessId)
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = ""
        )

    /**
     * Also needed before the first init block, which derives categoriesFlow from it.
     */
    val menuFlow = businessRepository.observeBusiness(args.businessId)
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = null
        )

    /**
     * True only for pick-up orders with a time slot while the menu is not available.
     */
    val canPickUp
        get() =
            (args.orderFunction == OrderType.PickUp) &&
                    args.isTimeSlotAvailable &&
                    (!uiState.value.isMenuAvailable)

    val searchFlow = MutableStateFlow("")

    val categoriesFlow: StateFlow<String>

    val foodItemsFlow: StateFlow<List<Any>>

    val searchQueryFlow: Flow<List<Any>>

    init {
        // The query is the search term typed on the screen, searched again when new menus are
        // stored; a StateFlow drops equal values, so food items are not reloaded for the same term.
        val queryFlow = searchFlow.combine(menuDetailsRepository.menusStored) { query, _ -> query }
        categoriesFlow = menuFlow.map { it?.name.orEmpty() }
            .distinctUntilChanged()
            .stateIn(viewModelScope, SharingStarted.Eagerly, "")
        foodItemsFlow = queryFlow
            .mapLatest { query -> foodRepository.searchMenu(args.businessId, getQuery(), query) }
            .flowOn(Dispatchers.IO)
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
        // Stays cold: every collector runs its own search, and a new query cancels the previous
        // one.
        searchQueryFlow = queryFlow
            .mapLatest { query -> foodRepository.searchMenu(args.businessId, getQuery(), query) }
            .flowOn(Dispatchers.IO)
    }

    /** Built again when the place's name, its stored menus or the user's basket there change. */
    val screenState = businessFlow.combine(menuDetailsRepository.observeBasket(args.businessId)) { name, basket -> name to basket }
        .mapLatest { (name, basket) -> menuDetailsRepository.loadScreenState(args.businessId, getQuery(), name, basket) }
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.Eagerly, MenuDetailsScreenState())

    val bannerFlow = menuFlow
        .mapLatest { business -> homeRepository.headerStateOf(business) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, MenuHeaderState())

    /**
     * Both loads run in parallel, once per ViewModel, after the properties above are built.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) {
            menuDetailsRepository.loadMenuDetails(args.businessId)
        }
        viewModelScope.launch(Dispatchers.IO) {
            orderRepository.refresh(args.businessId)
        }
        // Whether the menu can be ordered and the place is open, again every 30 seconds.
        viewModelScope.launch(Dispatchers.IO) { RefreshPolling(this@MenuDetailsViewModel)() }
    }
}
