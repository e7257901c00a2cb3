/*
 * Holds the state of a screen that shows places on a map or in a list, and turns user events into
 * state changes. The current address, sort choice, search text, active filters and a refresh
 * counter feed one combined flow. Each change to them reloads the places UI state from the place
 * repository, and a new change cancels any load still running. When an address is set, nothing
 * loads until loadData bumps the counter. Taps in the filter row go through handleEvent into
 * onEvent, which edits the sheet, search and sort flows that the combined flow and the UI read.
 */
package com.jalbenia.tech.mapnlist

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import flavor.AppVariant
import app.mellalix.MellaLixState
import app.compose.lambda.AppConfig
import app.details.FilterDetails
import app.filtering.Filters
import app.filters.FeatureType
import app.filters.FilterType
import app.list.mode.MapAndListMode
import app.list.state.MapAndListSheetState as BottomSheetUiState
import app.list.state.FilterSelected
import app.list.state.FilterToggled
import app.list.state.Loading
import app.list.state.MapAndListEvent
import app.list.state.MapAndListUiState
import app.list.state.SearchQueryState
import app.list.state.SelectionState
import app.list.state.ServiceType
import app.list.state.FilterWidgetMode as SortByState
import app.list.state.SortSelected
import app.location.LocationRepository
import app.model.OrderType
import network.ConnectivityManagerNetworkMonitor
import app.placewall.PlaceWallRepository
import app.cache.entities.DbActiveFilterOptionEntity
import app.selection.FilterSelection
import app.selection.NoSelection
import app.sorting.SortDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import app.data.config.DynamicString
import app.data.config.ResourceText
import app.details.address
import app.list.state.QueryChanged
import app.list.state.SortByUiChoice
import app.list.state.SortPicked
import com.jalbenia.tech.R
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Property initializers and the init block run in textual order, so sortChoiceFlow, refreshTrigger
 * and selectionStateFlow already exist when init combines them; moving them below init would leave
 * them unset when init reads them.
 */
class MapAndListViewModel(
    savedStateHandle: SavedStateHandle,
    connectivityManagerNetworkMonitor: ConnectivityManagerNetworkMonitor,
    locationRepository: LocationRepository,
    private val userLocationRepository: LocationRepository,
    private val placeWall: PlaceWallRepository,
) : ViewModel() {

    var job: Job? = null

    /**
     * Read from the saved state key "type" on first access; it is null when no such entry was
     * passed.
     */
    val serviceType by lazy { savedStateHandle.get<ServiceType>("type") }

    /**
     * Always FeatureType.Map; it keys the saved sort choice read in init and goes into the
     * SortDetails built for SortSelected.
     */
    val mapController by lazy { FeatureType.Map }

    private val mapFragment by lazy { Any() }

    private val listFragment by lazy { Any() }

    /**
     * Starts from the initial view passed in saved state; the places load reads its current value
     * when it runs, but a change to it does not start a new load.
     */
    val isMapModeFlow: MutableStateFlow<Boolean>

    /**
     * Bottom sheet state, made of the sort widget mode plus filter and sort details; onEvent
     * replaces it with copies rather than mutating it.
     */
    val uiStateFlow: MutableStateFlow<BottomSheetUiState>

    /**
     * The current address, held as EMPTY until the repository emits; equal consecutive values are
     * dropped.
     */
    val selectedLocationFlow: StateFlow<MellaLixState>

    /**
     * Reports online until the network monitor says otherwise.
     */
    val isOnlineFlow: StateFlow<Boolean>

    val searchQueryFlow: MutableStateFlow<SearchQueryState>

    val searchQueryReadonly: StateFlow<SearchQueryState>

    /**
     * Only the search text, so flipping the open-now flag emits nothing here and does not reload
     * places.
     */
    val queryFlow: Flow<String>

    val itemsFlow: MutableStateFlow<List<Any>>

    val contentStateFlow: MutableStateFlow<Loading>

    /**
     * Starts as a Loading placeholder titled with places_near_you, in the initial map or list
     * mode, until the first load finishes.
     */
    val placesUiStateFlow: StateFlow<MapAndListUiState>

    /** Whether the places are being loaded (the screen state is Loading). */
    val isLoadingFlow: StateFlow<Boolean> by lazy {
        // Starts true so the screen shows loading before the first state arrives; an Eagerly
        // started flow keeps collecting from creation even with no observer.
        placesUiStateFlow.map { it.screenState == Loading }.stateIn(viewModelScope, SharingStarted.Eagerly, true)
    }

    /** The order the places are listed in, as picked in the sort sheet. */
    val sortChoiceFlow = MutableStateFlow(SortByUiChoice.Distance)

    /** Bumped by loadData: the places around an address load from the screen's first start, and again at each later one. */
    val refreshTrigger = MutableStateFlow(0)

    /** Loads the places again (MapAndListLoader runs it each time the screen is started). */
    suspend fun loadData() {
        // Each call changes the value (0 to 1, then 1 to 2), so the combined flow emits again even
        // when no other input changed; a StateFlow would drop an equal value.
        refreshTrigger.update { it + 1 }
    }

    /** The place picked on the map or list. */
    val selectionStateFlow = MutableStateFlow(SelectionState(NoSelection, null))

    init {
        // The initial view key must be present and must name a MapAndListMode constant: a missing
        // key throws at the !!, and an unknown name throws from valueOf.
        val mode by lazy { MapAndListMode.valueOf(savedStateHandle.get<String>("extra_initial_view")!!) }
        val isMapMode = mode == MapAndListMode.Map
        isMapModeFlow = MutableStateFlow(isMapMode)
        uiStateFlow = MutableStateFlow(BottomSheetUiState(SortByState.Simple, null, null))
        // This flow and isOnlineFlow start Eagerly in viewModelScope, so they collect from
        // creation until the view model is cleared, whether or not a screen observes them.
        selectedLocationFlow = locationRepository.observeMellaLix()
            .distinctUntilChanged()
            .stateIn(viewModelScope, SharingStarted.Eagerly, MellaLixState.EMPTY)
        isOnlineFlow = connectivityManagerNetworkMonitor.isOnline
            .distinctUntilChanged()
            .stateIn(viewModelScope, SharingStarted.Eagerly, true)
        // isMatchingQuery starts enabled only in the places app
        searchQueryFlow = MutableStateFlow(
            SearchQueryState("", AppConfig.appVariant == AppVariant.PlacesApp)
        )
        searchQueryReadonly = searchQueryFlow.asStateFlow()
        queryFlow = searchQueryFlow.map { it.searchQuery }.distinctUntilChanged()
        // The list opens in the order the user saved in the sort sheet.
        viewModelScope.launch { placeWall.savedSortChoice(mapController)?.let { sortChoiceFlow.value = it } }
        itemsFlow = MutableStateFlow(emptyList())
        contentStateFlow = MutableStateFlow(Loading)
        // A change in any of the five inputs re-runs the pipeline; packing them into a list lets
        // the later steps destructure them, which is why each element is cast back. Example: with
        // an address set and refreshTrigger at 0, every emission is filtered out; once loadData
        // sets it to 1, the current values pass and one load runs. The flowOn below moves the
        // combine, filter and load onto the IO dispatcher.
        placesUiStateFlow = combine(selectedLocationFlow, sortChoiceFlow, queryFlow, placeWall.activeFilters(), refreshTrigger) { location, sort, query, filters, refreshes ->
            listOf(location, sort, query, filters, refreshes)
        }
            // Around an address the places load from the screen's start (its refresh), not before:
            // one load when the screen opens. Without an address nothing is searched, so that waits for nothing.
            .filter { (location, _, _, _, refreshes) -> (location as MellaLixState).latLng == null || refreshes as Int > 0 }
            .mapLatest { (location, sort, query, filters) ->
                @Suppress("UNCHECKED_CAST")
                placeWall.loadUiState(location as MellaLixState, isMapModeFlow.value, sort as SortByUiChoice, query as String, filters as List<DbActiveFilterOptionEntity>)
            }
            .flowOn(Dispatchers.IO)
            .stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                MapAndListUiState(
                    ResourceText(R.string.places_near_you),
                    null,
                    null,
                    emptyList<Any>(),
                    app.list.state.SortByState(DynamicString(""), null),
                    null,
                    Loading,
                    isMapMode,
                    emptyList<Any>(),
                    ""
                )
            )
    }

    /**
     * Applies one event by replacing a state flow's value with a copy. Only SortPicked and
     * QueryChanged reach the places load, through sortChoiceFlow and queryFlow; sheet changes made
     * through uiStateFlow never trigger a reload.
     */
    fun onEvent(event: MapAndListEvent) {
        when (event) {
            is FilterSelected -> {
                // These are snapshots of the current address and sheet state; later changes to
                // either do not update the details built here.
                val location = selectedLocationFlow.value
                val uiState = uiStateFlow.value
                val filter = event.filter
                val latLng = location.latLng
                // Without a coordinate there is nothing to filter around, so the sheet takes the
                // event's mode with no filter details.
                val details = if (latLng == null) {
                    null
                } else {
                    // The selection is seeded with the key that Filters gives for this filter.
                    FilterDetails(location.address, latLng, filter, FilterSelection(Filters.keyOf(filter)))
                }
                uiStateFlow.value = uiState.copy(sortBy = event.sortBy, filterDetails = details)
            }
            is FilterToggled -> when (event.filter) {
                // Only MatchingQuery flips the open-now flag, and other toggles are ignored; the
                // search text stays the same, so queryFlow does not emit and no reload follows.
                FilterType.MatchingQuery -> searchQueryFlow.value = searchQueryFlow.value.copy(
                    isOpenNowSelected = !searchQueryFlow.value.isOpenNowSelected
                )
                else -> Unit
            }
            is SortSelected -> {
                // The place picked at this moment is copied into the sort details, so the sort
                // sheet sees the selection as it was when the sheet opened.
                val selectedPlace = selectionStateFlow.value.selectedPlace
                uiStateFlow.value = uiStateFlow.value.copy(
                    sortBy = event.sortBy,
                    sortDetails = SortDetails(selectedLocationFlow.value.address, mapController, selectedPlace)
                )
            }
            is SortPicked -> sortChoiceFlow.value = event.option
            is QueryChanged -> searchQueryFlow.value = searchQueryFlow.value.copy(searchQuery = event.query)
            // Any other event resets the sorting
            else -> uiStateFlow.value = uiStateFlow.value.copy(
                sortBy = SortByState.Simple,
                filterDetails = null,
                sortDetails = null
            )
        }
    }

    /**
     * An option tapped in the filter row: a filter opens its sheet in its own mode, a toggle
     * switches its filter, the sort option opens the sort sheet; null closes the sheet.
     */
    fun handleEvent(option: app.list.state.ViewStateHolder?) = onEvent(
        when (option) {
            is app.list.state.FilterOption -> FilterSelected(option.filterType, option.sheetMode)
            is app.list.state.ToggleOption -> FilterToggled(option.filterType)
            is app.list.state.SortOption -> SortSelected(option.state)
            else -> app.list.state.SheetClosed
        }
    )

    companion object {
        // Lets Java callers use orderTypeOf as a static method of the class.
        @JvmStatic
        fun orderTypeOf(serviceType: ServiceType): OrderType? =
            when (serviceType) {
                // All has no matching order type; each other service type maps to the OrderType of
                // the same name.
                ServiceType.All -> null
                ServiceType.EatIn -> OrderType.EatIn
                ServiceType.PickUp -> OrderType.PickUp
                ServiceType.Delivery -> OrderType.Delivery
            }
    }
}
