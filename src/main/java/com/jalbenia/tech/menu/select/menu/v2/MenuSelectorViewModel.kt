/*
 * Drives a menu selector for one business whose id, starting order type and name are injected. The
 * stored business, the preferences state and the settings (looked up again only when the business
 * id changes) are combined with the mutable selection in uiState into combinedState, which init
 * collects so the lazily started flows keep running. Choosing an order type sends it to
 * slotSubmitter and, for pick-up, starts at most one timeslot load at a time. Choosing a menu id
 * looks the menu up through menuRepository and stores the first result in uiState.
 * applyPreferences picks the first loaded timeslot when none is chosen yet.
 */
package com.jalbenia.tech.menu.select.menu.v2

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import business.BusinessSummary
import app.menus.AddressResolver
import app.menu.Menu
import app.input.CateringService
import dagger.hilt.android.lifecycle.HiltViewModel
import app.cache.places.BusinessRepository
import app.core.MultiTypeHolder
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.menu.selector.MenuSelectorActionResults
import app.menu.selector.MenuSelectorUiState
import app.model.OrderType
import app.callback.Dispatcher
import resource.Loading
import app.settings.data.SettingsRepository
import timeslot.Timeslot
import state.CountryRepository
import usecase.UserIdUseCase
import result.DataState
import result.SuccessResult

/**
 * ViewModel for the "Menu Selector" screen.
 *
 * Handles fetching business data, exposing observable UI state,
 * and processing user interactions for ordering options.
 */
@HiltViewModel
class MenuSelectorViewModel @Inject constructor(
    val businessId: String,
    val orderFunction: OrderType,
    val businessSummary: BusinessSummary,
    val businessName: String,
    businessRepository: BusinessRepository,
    val userIdUseCase: UserIdUseCase,
    val settingsRepository: SettingsRepository,
    val preferences: MultiTypeHolder,
    private val menuRepository: AddressResolver,
    private val dispatcher: CateringService,
    val slotSubmitter: Dispatcher
) : ViewModel() {

    /**
     * The running timeslot load; selectOrderFunction checks it so that repeated pick-up selections
     * do not start parallel loads.
     */
    var timeslotJob: Job? = null

    /**
     * Observable business state as a hot flow converted to state.
     */
    val businessState =
        businessRepository.observeBusiness(
            businessId
        ).map {
            // The stored business (null until stored) is kept. distinctUntilChanged stops equal businesses from
            // re-emitting downstream.
            it
        }.distinctUntilChanged().stateIn(
            viewModelScope,
            SharingStarted.Lazily,
            null
        )

    /**
     * Internal UI state only.
     */
    val uiState = MutableStateFlow(
        MenuSelectorActionResults(null, null, null, null)
    )

    /**
     * Starts as Loading(null) until preferences.state emits; combinedState passes it on as the
     * timeslots.
     */
    val preferencesState =
        preferences.state.stateIn(
            viewModelScope,
            SharingStarted.Lazily,
            Loading(null)
        )

    /**
     * Only the business id matters here, and distinctUntilChanged restarts the settings
     * observation only when that id changes; a null business is passed as id.orEmpty().
     */
    private val defaultState = businessState
        .map { it?.id }
        .distinctUntilChanged()
        .flatMapLatest { id -> settingsRepository.observeSettings(id.orEmpty()) }
        .stateIn(
            viewModelScope,
            SharingStarted.Lazily,
            null
        )

    val timeslotConfig by lazy { OrderType.PickUp }

    /**
     * A fixed list of two default Timeslot values, used as timeSlots in both the initial and the
     * combined UI state.
     */
    private val itemsState: List<Timeslot> by lazy { listOf(Timeslot(), Timeslot()) }

    /**
     * Composite UI state built from the business, the selection, the timeslots and the settings.
     */
    private val combinedState: StateFlow<MenuSelectorUiState> =
        combine(
            businessState,
            uiState,
            preferencesState,
            defaultState
        ) { business, ui, timeslots, settings ->
            MenuSelectorUiState(
                enabled = settings != null,
                timeSlots = itemsState,
                businessName = businessName,
                selection = ui,
                timeslots = timeslots,
                business = business
            )
        }.flowOn(Dispatchers.IO).stateIn(
            viewModelScope,
            SharingStarted.Lazily,
            MenuSelectorUiState(
                enabled = false,
                timeSlots = itemsState
            )
        )

    init {
        viewModelScope.launch {
            // Only distinct, non-null menu ids trigger a load, so selecting the same menu again
            // does not reload it.
            uiState.map { it.selectedMenuId }.distinctUntilChanged().collect { menuId ->
                if (menuId != null) {
                    loadBusiness(menuId)
                }
            }
        }

        viewModelScope.launch {
            // The injected order type goes through selectOrderFunction, so starting on pick-up
            // also starts a timeslot load.
            selectOrderFunction(orderFunction)
        }

        viewModelScope.launch {
            // The empty collector keeps the lazily started combinedState and its upstream flows
            // active.
            combinedState.collect { }
        }
    }

    /**
     * Stores the looked-up menu for the id in uiState, or null when the lookup emits nothing.
     */
    suspend fun loadBusiness(menuId: String) {
        val menu = fetchMenuItems(menuId)
        uiState.value = uiState.value.copy(
            menu = menu
        )
    }

    private suspend fun fetchMenuItems(
        menuId: String
    ): Menu? {
        // firstOrNull takes the first emission and then cancels the flow; an empty flow gives
        // null.
        return menuRepository.resolveAddress(menuId).firstOrNull()
    }

    fun selectOrderFunction(
        item: OrderType
    ) {
        // The order option is sent on every call, even when it matches the current selection.
        viewModelScope.launch(Dispatchers.IO) {
            slotSubmitter.changeOrderOption(businessId, item)
        }
        // The rest runs only when the order type actually changes.
        if (uiState.value.selectedOrderFunction != item) {
            if (item == OrderType.PickUp) {
                Log.d("[MENU_SELECTOR]", "[VM]: getTimeslots!")
                // The chosen timeslot is cleared before a new load, so applyPreferences can pick
                // the first slot of the fresh result.
                if (timeslotJob?.isActive != true) {
                    uiState.value = uiState.value.copy(
                        activeTimeslot = null
                    )
                    timeslotJob = viewModelScope.launch(Dispatchers.IO) {
                        preferences.getTimeslots(businessId)
                    }
                }
            }
            // The new order type is stored after any timeslot load has been started.
            uiState.value = uiState.value.copy(
                selectedOrderFunction = item
            )
        }
    }

    fun selectMenu(
        item: String
    ) {
        uiState.value = uiState.value.copy(
            selectedMenuId = item
        )
    }

    fun selectTimeslot(
        item: Timeslot
    ) {
        uiState.value = uiState.value.copy(
            activeTimeslot = item
        )
    }

    /**
     * Takes in the place's timeslots as they load (MenuSelectorCollectCoroutine): once they have
     * loaded and no pick-up time is chosen yet, the first slot becomes the chosen one.
     */
    fun applyPreferences(timeslots: DataState<*>) {
        // Returns early unless the state is a SuccessResult whose list has a first element.
        val first = ((timeslots as? SuccessResult<*>)?.data as List<*>?)?.firstOrNull() as Timeslot? ?: return
        // A timeslot the user already chose is never replaced.
        if (uiState.value.activeTimeslot == null) selectTimeslot(first)
    }

    /** Picks the menu [id] (MenuSelectionCollector's name for [selectMenu]). */
    fun setItemId(id: String) = selectMenu(id)
}
