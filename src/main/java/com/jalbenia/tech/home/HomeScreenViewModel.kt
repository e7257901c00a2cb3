package com.jalbenia.tech.home

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.lifecycle.ViewModel
import androidx.paging.PagingData
import app.cache.places.BusinessRepository
import app.filters.BusinessFilters
import app.filters.FeatureType
import app.home.ErrorItemsState
import app.home.HomeScreenState
import app.home.LoadedState
import app.home.Loading
import app.location.LocationRepository
import app.location.LocationResolver
import app.sort.SortOrder
import app.address.AddressStore
import app.settings.data.UserSettingsStore
import services.DistanceCalculator
import app.sync.UpdateAvailable
import app.sync.UpdateUnavailable
import app.sync.AppUpdateManager
import app.home.RefreshAddressSuspend
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import app.mellalix.MellaLixState
import kotlinx.coroutines.flow.map
import network.dto.Success

/**
 * The home tab: the address in use and the places around it (searched on the backend and cached
 * as the home feed), reloaded on refresh; the app-update banner.
 */
class HomeScreenViewModel(
    private val locationRepository: LocationRepository,
    private val locationResolver: LocationResolver,
    private val businessRepository: BusinessRepository,
    private val settingsStore: UserSettingsStore,
    /** Saves the device's address as the one in use when the refresh finds the user has moved. */
    val permissionChecker: AddressStore,
    val distanceRepository: DistanceCalculator = DistanceCalculator(),
    /** The app store's update check: the update banner shows while it finds an update. */
    val state: AppUpdateManager,
) : ViewModel() {
    /** The device's position (pull-to-refresh compares it with the address in use). */
    val locationProvider: LocationResolver get() = locationResolver
    /** Looks up the address at the device's position. */
    val geocodingRepository: LocationResolver get() = locationResolver

    private val _screenState = MutableStateFlow(
        HomeScreenState("", "", null, true, Loading(emptyList()), UpdateUnavailable)
    )
    val screenState: StateFlow<HomeScreenState> = _screenState

    init {
        // The update banner shows while the store's check finds an update.
        viewModelScope.launch {
            state.updateStateFlow.collect { a -> _screenState.value = _screenState.value.copy(appUpdateAvailability = a) }
        }
    }

    private val places = MutableStateFlow<List<Any>>(emptyList())

    /** The nearby places as the list pages them. */
    val pagingItems: Flow<PagingData<Any>> = places.map { PagingData.from(it) }

    /**
     * Loads the address in use and the places around it, again whenever the address in use changes;
     * what the tab runs while it is started.
     */
    suspend fun load() {
        // The store is asked again for an update each time the tab starts.
        viewModelScope.launch { RefreshAddressSuspend(this@HomeScreenViewModel)(this) }
        locationRepository.observeMellaLix().distinctUntilChanged().collectLatest(::refresh)
    }

    suspend fun refresh() = refresh(locationRepository.observeMellaLix().first())

    private suspend fun refresh(user: MellaLixState) {
        val address = locationResolver.fetchAddress(user.userId)
        val latLng = user.latLng
        _screenState.value = _screenState.value.copy(
            userId = user.userId,
            address = address?.fullAddressLine?.firstOrNull().orEmpty(),
            location = latLng,
            isAddressLoading = false,
            listItemsUiState = Loading(emptyList()),
            isOnboardingCompleted = settingsStore.observeOnboardingCompleted().first(),
        )
        if (latLng == null) {
            places.value = emptyList()
            _screenState.value = _screenState.value.copy(listItemsUiState = LoadedState(emptyList()))
            return
        }
        // The search caches what it finds in the database: off the main thread.
        val result = withContext(Dispatchers.IO) {
            businessRepository.searchBusinessesRemote(
                FeatureType.HomeNearby, latLng, SortOrder.Distance, BusinessFilters(), null, NEARBY_DISTANCE, NEARBY_LIMIT, true,
            )
        }
        val found = (result as? Success)?.data?.items
        places.value = found.orEmpty()
        _screenState.value = _screenState.value.copy(
            listItemsUiState = if (found == null) ErrorItemsState("Places could not be loaded") else LoadedState(found)
        )
    }

    /** Hides the update banner. */
    fun dismissUpdate() {
        _screenState.value = _screenState.value.copy(appUpdateAvailability = UpdateUnavailable)
    }

    /** Starts the offered update (through the app store, not available here: the banner is dismissed). */
    fun startUpdate() {
        if (_screenState.value.appUpdateAvailability is UpdateAvailable) dismissUpdate()
    }

    private companion object {
        /** How far around the address places count as nearby, in km (the search's maxDistance unit). */
        const val NEARBY_DISTANCE = 25
        const val NEARBY_LIMIT = 25
    }
}
