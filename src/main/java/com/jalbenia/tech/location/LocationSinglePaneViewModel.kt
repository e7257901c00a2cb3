package com.jalbenia.tech.location

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.address.AddressStore
import app.address.form.AddressFormState
import app.address.form.BottomButtonsBarState
import app.location.sheet.LocationState
import app.location.sheet.address
import app.data.config.DynamicString
import app.location.LocationResolver
import app.location.sheet.ContentWidgetState
import app.location.sheet.CoordinatesLocationMode
import app.location.sheet.LocationAction
import app.location.sheet.SearchAction
import app.location.sheet.locationState
import app.model2.AddressEntity
import app.location.reverseGeocode
import app.location.sheet.delayedLoad
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * The location pane: what it was opened for ("extra-mode"), the address picked in its sheet, the
 * state of its top bar, map and bottom bar, and keeping the picked address as the user's address.
 */
class LocationSinglePaneViewModel(
    private val savedStateHandle: SavedStateHandle,
    val locationResolver: LocationResolver,
    /** The address held for the update-address form. */
    val addressHolder: LocationState,
    /** Keeps an added or updated address with its details. */
    val dataStore: AddressStore,
) : ViewModel() {
    /** The update-address form's state, as the form hands it over; null until the form is shown. */
    var addressFormState: AddressFormState? = null

    val pendingLocation: AddressFormState? get() = addressFormState

    /** Keeps a searched address as the user's address. */
    val reverseGeocoder: AddressStore get() = dataStore

    /** Where the user id for a coordinates lookup comes from. */
    val searchParamsSource get() = dataStore.userIdUseCase

    /** True until a pane opened with coordinates has found the address there (parseCoordinates). */
    var awaitingInitialAddress = true

    /** The address picked in the sheet (a search result or the current position); null while none is. */
    val pickedLocation = MutableStateFlow<AddressEntity?>(null)

    /** Where the map's camera rests, as the map reports it. */
    val cameraTarget = MutableStateFlow<Pair<Double, Double>?>(null)

    /** The camera target under the name the map's callback (ViewModelCallbackLambda) gives it. */
    val selectedLocation: MutableStateFlow<Pair<Double, Double>?> get() = cameraTarget

    /** The address holder under the name the sheet's callback gives it. */
    val repository: LocationState get() = addressHolder

    /** Set when the picked address is one the user edits rather than a new one. */
    var isSearching = false

    fun getLocationState(): LocationAction = savedStateHandle.get<LocationAction>("extra-mode") ?: SearchAction

    /**
     * Set while the sheet rests collapsed and the map is the picker (the pane sets it): moving the
     * camera then looks up the address under its centre (delayedLoad).
     */
    @JvmField
    val loading = ii.F0_2(false)

    fun isLoading(): Boolean = loading.value

    /** The bottom bar while the address under the camera is looked up (fetchLocationSuspend). */
    @JvmField
    val mapState = ii.F0_2(BottomButtonsBarState())

    val contentState: StateFlow<ContentWidgetState> = combine(pickedLocation, mapState) { address, bar -> content(address, bar.isLoading) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, content(null))

    init {
        viewModelScope.launch { delayedLoad() }
        // Opened with "lat,lng" coordinates: the address there becomes the picked one.
        (getLocationState() as? CoordinatesLocationMode)?.let { viewModelScope.launch { app.location.sheet.parseCoordinates(it, this@LocationSinglePaneViewModel) } }
        // Opened to update a stored address (its id is "lat,lng"): the address there becomes the picked one.
        (getLocationState() as? app.location.sheet.UpdateAction)?.let {
            viewModelScope.launch { app.location.sheet.parseCoordinates(CoordinatesLocationMode(it.locationId), this@LocationSinglePaneViewModel) }
        }
    }

    /**
     * The pane's state for [address] (app.location.sheet.locationState): the mode's title, the map
     * centred on the address, the address line in the bottom bar; continue needs an address.
     */
    private fun content(address: AddressEntity?, isLoading: Boolean = false): ContentWidgetState = locationState(
        address,
        BottomButtonsBarState(isLoading, DynamicString(address?.fullAddressLine?.joinToString().orEmpty())),
        isNewAddress = false,
    )

    fun onCameraMoved(target: Pair<Double, Double>?) {
        cameraTarget.value = target
        // While the map picks, the bar shows the lookup under way until it answers.
        // (the first commit's ResetFlagLambda: only while loading is set)
        app.location.sheet.ResetFlagLambda(this, null).invokeSuspend(Unit)
    }

    /** The map reports its camera target as coordinates already. */
    fun toCoordinates(target: Pair<Double, Double>?): Pair<Double, Double>? = target

    /** The address the geocoder finds at [coordinates]; null when it finds none. */
    suspend fun resolveAddress(coordinates: Pair<Double, Double>): AddressEntity? =
        locationResolver.geocoder.reverseGeocode(coordinates.first, coordinates.second)

    /** The pane's state as the continue step reads it. */
    val uiState: StateFlow<ContentWidgetState> get() = contentState

    /** An address picked in the sheet; the update-address form reads it from [addressHolder]. */
    fun pick(address: AddressEntity?, isUpdate: Boolean) {
        isSearching = address != null && isUpdate
        pickedLocation.value = address
        addressHolder.address.value = address
    }
}
