/*
 * Builds the state of a place's details page from the BusinessArgs kept in saved state. viewState
 * combines a not-guest flag, the business state, the localizer's cost flow and the menu presence.
 * uiState combines a selected menu with the place's availabilities and a loading flag. Creation
 * starts a sync from the locally stored menu, a menu refresh held in updateJob and the guest
 * check, and retry runs the refresh and the sync again in one job. The companion helpers take the
 * view model as an argument and use its private members.
 */
package com.jalbenia.tech.business.details

import T8.c_2
import T8.d_2
import android.content.Context
import android.content.Intent
import app.model.OrderType
import account.isGuest
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.availability.AvailabilityRepository
import app.availability.availabilities
import availabilitysource.AvailabilityRepositoryFactory
import business.BusinessStateFactory
import business.BusinessSyncUseCase
import business.LocalBusinessRepository
import business.MenuUseCase
import businessnav.BusinessArgs
import app.menu.Menu
import cost.Localizer
import dagger.hilt.android.lifecycle.HiltViewModel
import business.details.ui.BusinessDetailsUiState
import dispatch.EventDispatcher
import java.math.RoundingMode
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.menus.MenuRepository
import menupresence.MenuPresenceStateFactory
import menustate.MenuState
import model.BusinessLocation
import model.DistanceUnit
import model.OwnerType
import presence.MenuPresent
import presence.PresenceLoaded
import presence.PresenceLoading
import pricing.PriceFormatter
import services.DistanceCalculator
import app.data.config.RawText
import app.data.config.ResourceText
import app.data.config.UiText
import user.UserIdUseCase

@HiltViewModel
class BusinessDetailsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val userIdUseCase: UserIdUseCase,
    private val menuRepository: MenuRepository,
    private val menuUseCase: MenuUseCase,
    private val availabilityUseCase: BusinessSyncUseCase,
    private val updateUseCase: BusinessSyncUseCase,
    private val priceFormatter: PriceFormatter,
    private val unitConverter: DistanceCalculator,
    private val localRepository: LocalBusinessRepository,
    private val localizer: Localizer,
    menuPresenceStateFactory: MenuPresenceStateFactory,
    availabilityRepository: AvailabilityRepository,
    private val dispatcher: EventDispatcher,
    availabilityStateFactory: BusinessStateFactory,
    availabilityRepositoryFactory: AvailabilityRepositoryFactory
) : ViewModel() {

    /**
     * Read on first access, which happens during construction because the flows below need the id.
     * A missing BUSINESS_UI_MODEL entry throws there.
     */
    private val lazyBusiness = lazy<BusinessArgs> {
        savedStateHandle[Args.BUSINESS_UI_MODEL]!!
    }

    val currentBusiness: BusinessArgs get() = lazyBusiness.value

    /** The order function the page was opened for (the "order_fun" extra), if any. */
    private val orderFunction: String? = savedStateHandle["order_fun"]

    /**
     * The current menu refresh. retry cancels it before starting a new one, and onCleared cancels
     * it.
     */
    var updateJob: Job? = null

    val availabilityState =
        availabilityStateFactory.businessState(currentBusiness.id)
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    val messagingHelper = menuPresenceStateFactory.create(currentBusiness.id)

    private val phoneFormatter = d_2.e()

    /**
     * Stays false until init finds that the user is not a guest. It is passed as the first
     * argument of detailsState.
     */
    private val priceState = MutableStateFlow(false)

    /**
     * The place's availabilities with the business as owner, empty until loaded.
     */
    val mapState = availabilityRepository
        .availabilities(currentBusiness.id, OwnerType.Business)
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Starts as PresenceLoading, so presentMenu returns null until the presence has loaded.
     */
    private val presenceState =
        messagingHelper.A.stateIn(viewModelScope, SharingStarted.Eagerly, PresenceLoading)

    /**
     * Emits only once all four sources have a value. Until then, share and getLocationDetails read
     * name and address from the empty BusinessDetailsUiState().
     */
    val viewState =
        combine(
            priceState,
            availabilityState,
            localizer.observe(currentBusiness.id, currentBusiness.merchantId),
            presenceState
        ) { loading, business, cost, presence ->
            priceFormatter.detailsState(loading, business, cost, presence)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, BusinessDetailsUiState())

    private val selectedOption = MutableStateFlow<Menu?>(null)
    private val selectedStateFlow = selectedOption.asStateFlow()
    private val loadingState = MutableStateFlow(false)

    /**
     * filterNotNull keeps uiState at MenuState() until a menu is selected, and
     * distinctUntilChanged skips a reselection of the same menu.
     */
    val uiState = combine(
        selectedStateFlow.filterNotNull().distinctUntilChanged(),
        mapState,
        loadingState
    ) { selected, availabilities, loading ->
        menuUseCase.menuState(selected, availabilities, loading)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, MenuState())

    init {
        // Runs concurrently with the refresh started below, whereas retry runs the two one after
        // the other.
        viewModelScope.launch(Dispatchers.IO) {
            syncAvailability(this@BusinessDetailsViewModel)
        }

        // Restart the update job so only one runs at a time
        updateJob?.cancel()
        updateJob = null
        updateJob = viewModelScope.launch(Dispatchers.IO) {
            menuRepository.refresh(currentBusiness.id)
        }

        // Runs on the main dispatcher and waits for the first user value before setting
        // priceState.
        viewModelScope.launch {
            priceState.value = !isGuestUser()
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Clears the selection and stops a refresh that may still be running.
        selectedOption.value = null
        updateJob?.cancel()
    }

    companion object {
        @JvmStatic
        suspend fun syncAvailability(
            viewModel: BusinessDetailsViewModel
        ): Any? {
            // With no stored menu for the business, nothing is synced and null is returned.
            // Otherwise the stored menu's category, menu and merchant ids go to
            // updateUseCase.update, and its result is returned.
            val menu = viewModel.localRepository.dao.findMenu(viewModel.currentBusiness.id)
                ?: return null
            return viewModel.updateUseCase.update(
                viewModel.currentBusiness.id,
                menu.categoryId,
                menu.menuId,
                menu.merchantId
            )
        }

        // The distance text is computed once and then served from cachedResult
        @JvmStatic
        suspend fun resolveCost(
            viewModel: BusinessDetailsViewModel,
            location: Pair<Double, Double>,
            businessLocation: BusinessLocation?
        ) = viewModel.cachedResult ?: when {
            // This case is not cached, so a later call for a place with coordinates still computes
            // the text.
            businessLocation == null || businessLocation.coordinates == null -> RawText("")
            else -> {
                val result = viewModel.distanceText(
                    units = DistanceUnit.Miles,
                    location = location,
                    businessLocation = businessLocation
                )
                // A null result is stored as empty text. From then on every call returns the
                // cached value, whatever location is passed.
                viewModel.cachedResult = result ?: RawText("")
                viewModel.cachedResult ?: RawText("")
            }
        }

        fun normalizePhone(
            viewModel: BusinessDetailsViewModel,
            phoneNumber: String
        ): String {
            // Only numbers starting with "+" go through phoneFormatter's s and then d. If that
            // throws c_2, the number is returned as given, and numbers without "+" are returned
            // unchanged.
            return if (phoneNumber.startsWith("+")) {
                try {
                    viewModel.phoneFormatter.d(
                        viewModel.phoneFormatter.s(
                            null,
                            phoneNumber
                        )
                    )
                } catch (e: c_2) {
                    phoneNumber
                }
            } else phoneNumber
        }
    }

    /**
     * Returns the menu only when the presence has loaded and is MenuPresent. While loading, or for
     * any other presence, it returns null.
     */
    fun presentMenu(): Menu? {
        val value = presenceState.value
        if (value is PresenceLoaded) {
            val presence = value.presence
            if (presence is MenuPresent) {
                return presence.menu
            }
        }
        return null
    }

    /**
     * null until resolveCost computes a value for a place that has coordinates.
     */
    private var cachedResult: UiText? = null

    suspend fun distanceText(
        units: DistanceUnit,
        location: Pair<Double, Double>,
        businessLocation: BusinessLocation?
    ): UiText? {
        return businessLocation?.run {
            val arg2 =
                unitConverter.distance(units, location, coordinates)

            val type = units

            // toLong keeps only the whole part before setScale(1, HALF_UP), so a distance of 3.7
            // becomes "3.0". A null distance gives an empty string and so an empty RawText.
            arg2
                ?.toLong()
                ?.toBigDecimal()
                ?.setScale(1, RoundingMode.HALF_UP)
                ?.toString()
                .orEmpty()
                .let { arg3 ->
                    if (arg3.isEmpty()) RawText("")
                    else {
                        // The string resource is chosen by the unit's ordinal, one id for each of
                        // positions 0 to 3, and receives the number text as its argument. Any
                        // other ordinal throws NoWhenBranchMatchedException.
                        val value =
                            when (type.ordinal) {
                                0 -> 2131951685
                                1 -> 2131951683
                                2 -> 2131951693
                                3 -> 2131951718
                                else -> throw NoWhenBranchMatchedException()
                            }

                        ResourceText(value, arg3)
                    }
                }
        }
    }

    /**
     * The place's name and the order type its menu opens for: the one the page was opened for,
     * else the menu's first order function, else pick-up.
     */
    fun getLocationDetails(): LocationDetails {
        // A null from parse falls back to the menu, and a first order function that is not an
        // OrderType falls back to PickUp.
        val type = OrderType.parse(orderFunction) ?: presentMenu()?.orderFunctions?.firstOrNull() as? OrderType ?: OrderType.PickUp
        return LocationDetails(viewState.value.name, type)
    }

    /** The menu the place presents, once loaded (presentMenu). */
    fun getCurrentBusiness(): Menu? = presentMenu()

    /** Shares the place's name and address through the system's share sheet. */
    suspend fun share(context: Context) {
        val state = viewState.value
        // Empty parts are dropped, so a place with no address shares only its name. If both parts
        // are empty, the shared text is empty.
        val text = listOf(state.name, state.address).filter { it.isNotEmpty() }.joinToString("\n")
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        // FLAG_ACTIVITY_NEW_TASK lets this start from a Context that is not an activity.
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** Loads the place again: its menus and its availability, as on creation. */
    fun retry() {
        // Cancels any refresh still running before starting the new one. Here the sync waits for
        // the refresh to finish.
        updateJob?.cancel()
        updateJob = viewModelScope.launch(Dispatchers.IO) {
            menuRepository.refresh(currentBusiness.id)
            syncAvailability(this@BusinessDetailsViewModel)
        }
    }

    suspend fun isGuestUser(): Boolean {
        // Suspends until userFlow emits. A null user counts as a guest.
        val user = userIdUseCase.userFlow().first()
        return user == null || user.isGuest()
    }
}
