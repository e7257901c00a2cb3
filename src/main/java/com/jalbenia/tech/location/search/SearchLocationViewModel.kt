/*
 * Drives a location picker: it looks up the device's current location, suggests addresses for a
 * typed query and tracks the selected address. User events come in through handleActions and
 * change the mutable flows, and uiState and searchState build screen state from them. A
 * current-location look-up runs at creation, after a permission or GPS dialog succeeds, and when a
 * found result has no address; refreshLocations passes each result to handleSearchResult, which
 * may select and save its address. isSelectionPending stops that background path from overwriting
 * a user's pick.
 */
package com.jalbenia.tech.location.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.config.ResourceText
import app.location.CurrentLocationError
import app.location.CurrentLocationFound
import app.location.CurrentLocationResult
import app.location.LocationResolver
import app.address.AddressStore
import app.model2.AddressEntity
import app.search.ui.BuildPermissionMessage
import app.search.ui.CheckLocationPermission
import app.search.ui.CurrentLocationUiState
import app.search.ui.EnableGps
import app.search.ui.LocationCommand
import app.search.ui.LocationDialogResult
import app.search.ui.LocationSearchUiState
import app.search.ui.LocationUiItem
import app.search.ui.OnItemSelected
import app.search.ui.RequestLocationPermission
import app.search.ui.SearchEvent
import app.search.ui.SearchLocationUiState
import app.search.ui.SearchQueryChanged
import app.search.ui.UseCurrentLocation
import app.search.ui.AddressLines as ComposeUiHelpers
import com.jalbenia.tech.location.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import usecase.UserIdUseCase as CountryRepository

/**
 * searchRepository only answers whether the feature is enabled for a user id; locationRepository
 * does the address searches and current-location look-ups.
 */
class SearchLocationViewModel(
    internal val searchRepository: LocationResolver,
    internal val userIdUseCase: CountryRepository,
    internal val locationRepository: LocationResolver,
    private val locationSaver: AddressStore,
) : ViewModel() {

    // --- Command States (Mutable) ---
    internal val searchQuery = MutableStateFlow<String?>(null)
    /**
     * Starts true so the look-up launched in init shows as loading; refreshLocations clears it
     * when a new search ends.
     */
    private val isLoading = MutableStateFlow(true)

    /** Whether a look-up of the current location is running. */
    fun isSearchingLocation(): Boolean = isLoading.value
    internal val searchResult = MutableStateFlow<CurrentLocationResult?>(null)
    /**
     * The permission or GPS request awaiting an answer; handleActions clears it when a
     * LocationDialogResult arrives.
     */
    internal val dialogState = MutableStateFlow<LocationCommand?>(null)
    val selectedLocation = MutableStateFlow<AddressEntity?>(null)
    val messageState = MutableStateFlow(SearchLocationUiState(inputFieldPlaceholderText = ResourceText(2131952865)))

    /**
     * Set once the user picks an item or taps current location; after that handleSearchResult
     * leaves selectedLocation alone but still saves the found address.
     */
    var isSelectionPending = false
    /**
     * Set when current location is asked for after an error, so the next found location is
     * selected even if loadSearchResults returns false; handleSearchResult clears it.
     */
    var isNavigationPending = false

    /**
     * Built by BuildPermissionMessage from the pending command, the loading flag, the last result
     * and the selection.
     */
    val uiState = combine(
        dialogState, isLoading, searchResult, selectedLocation
    ) { dialog, isLoading, result, selected ->
        BuildPermissionMessage(this, dialog, isLoading, result, selected)
    }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        CurrentLocationUiState(
            hasPermission = true,
            isLoading = false,
            isGpsEnabled = false,
            title = ResourceText(R.string.tech_location_enable_location_title),
            description = ResourceText(R.string.tech_location_enable_location_description),
            errorMessage = null
        )
    )

    /**
     * filterNotNull skips the initial null query, and mapLatest cancels a fetch still running when
     * a newer query arrives; a failed fetch gives null suggestions.
     */
    val searchState = searchQuery
        .filterNotNull()
        .mapLatest { query -> LocationSearchUiState(suggestions = fetchSuggestions(query).getOrNull()) }
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            LocationSearchUiState()
        )

    init {
        viewModelScope.launch(Dispatchers.IO) { refreshLocations(true) }
    }

    // --- Event/Action Logic ---

    @JvmName("fetchSuggestions")
    internal suspend fun fetchSuggestions(query: String): Result<List<LocationUiItem>?> {
        // Each found address is resolved one at a time inside mapCatching, so an exception from
        // resolveAddress turns the whole result into a failure; a null address list stays null.
        return locationRepository
            .searchAddresses(query, 5)
            .mapCatching { addresses ->
                addresses?.map { address ->
                    val details =
                        locationRepository
                            .resolveAddress(address)
                    LocationUiItem(
                        title = ComposeUiHelpers.formatTitle(details),
                        subTitle = ComposeUiHelpers.formatSubtitle(details),
                        isSelected = false,
                        parent = details
                    )
                }
            }
    }

    /** The address suggestions for [query] as a list (none for a null one); a failed fetch is a failure. */
    internal suspend fun searchLocations(query: String): Result<List<LocationUiItem>> =
        fetchSuggestions(query).map { it.orEmpty() }

    suspend fun refreshLocations(isNewSearch: Boolean) {
        if (isNewSearch) {
            isLoading.value = true
        }

        val result = locationRepository.getCurrentLocation(true)
        // Runs before searchResult is published, so any selection and save happen before uiState
        // sees the new result.
        handleSearchResult(result)
        searchResult.value = result

        if (isNewSearch) {
            isLoading.value = false
        }
    }

    suspend fun handleSearchResult(result: CurrentLocationResult) {
        // Errors change nothing here; they reach the UI only through searchResult.
        if (result !is CurrentLocationFound) return

        // The flag is cleared before the address check, so a found result without an address still
        // uses up a pending navigation.
        if (loadSearchResults() || isNavigationPending) {
            isNavigationPending = false
            val newLocation = result.location.address ?: return
            // Shares the lock with list-item selection in handleActions, so the isSelectionPending
            // check and this write can't interleave with a user's pick.
            synchronized(this) {
                if (!isSelectionPending) {
                    if (selectedLocation.value != newLocation)
                        selectedLocation.value = newLocation
                }
            }
            locationSaver.saveLocation(newLocation, true)
        }
    }

    suspend fun loadSearchResults(): Boolean =
        searchRepository.isEnabledFor(userIdUseCase.getUserId())

    fun handleActions(vararg actions: SearchEvent) {
        for (action in actions) {
            when (action) {
                is LocationDialogResult -> {
                    val dialogState = dialogState.value
                    if (dialogState != null) {
                        this.dialogState.value = null

                        // Refreshes only when the answer fits the pending command: permission
                        // granted for RequestLocationPermission, GPS on for EnableGps; any other
                        // answer just dismisses it.
                        val isPermissionGranted = dialogState is RequestLocationPermission && action.isGpsPermission
                        val isGpsEnabled = dialogState is EnableGps && action.isGpsOn

                        if (isPermissionGranted || isGpsEnabled) {
                            viewModelScope.launch(Dispatchers.IO) { refreshLocations(true) }
                        }
                    }
                }

                is SearchQueryChanged -> searchQuery.value = action.query
                is OnItemSelected -> {
                    when (val item = action.item) {
                        is LocationUiItem -> {
                            synchronized(this) {
                                isSelectionPending = true
                                val newLocation = item.domainModel

                                // Picking the already selected address again clears the selection,
                                // e.g. tapping item A twice leaves selectedLocation null.
                                this.selectedLocation.value =
                                    if (selectedLocation.value == newLocation) null
                                    else newLocation
                            }
                        }

                        else -> {}
                    }
                }

                is UseCurrentLocation -> {
                    // A null result, before the first look-up finishes, does nothing.
                    when (val searchResult = searchResult.value) {
                        is CurrentLocationError -> {
                            isNavigationPending = true
                            viewModelScope.launch(Dispatchers.IO) { CheckLocationPermission(this@SearchLocationViewModel) }
                        }

                        is CurrentLocationFound -> {
                            isSelectionPending = true
                            val newLocation = searchResult.location.address
                            if (newLocation != null) {
                                this.selectedLocation.value =
                                    if (selectedLocation.value == newLocation) null
                                    else newLocation
                            } else {
                                // A found result without an address triggers a fresh look-up
                                // instead of changing the selection.
                                viewModelScope.launch(Dispatchers.IO) { refreshLocations(true) }
                            }
                        }

                        else -> {}
                    }
                }

                else -> {}
            }
        }
    }
}
