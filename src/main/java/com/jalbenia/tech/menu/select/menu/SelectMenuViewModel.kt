/*
 * Holds the menu-selection state for one business. Navigation arguments read from SavedStateHandle
 * key the business user flow, which cartRepository maps into a StateFlow of menu content on the IO
 * dispatcher. The chosen order type and menu id live in selectionState, and each new selection
 * with an order type is sent for the business through orderSubmitter. computeAvailability turns a
 * business, its settings, timeslots, menu data and an order type into the text, color and flag
 * shown for that order type. computeMenuState is the static entry to it and returns null when a
 * required input is missing.
 */
package com.jalbenia.tech.menu.select.menu

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import args.SelectMenuArgs
import availability.AvailabilityInfo
import app.menu.MenuData
import app.input.CateringService
import com.google.android.gms.internal.measurement.F1_2
import dagger.hilt.android.lifecycle.HiltViewModel
import delivery.Deliverable
import delivery.DeliveryCheck
import delivery.OutOfRange
import format.ZonedFormat
import app.core.MultiTypeHolder
import java.time.ZoneId
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.model2.Business
import app.model2.BusinessSettings
import app.model.OrderType
import app.callback.Dispatcher
import app.business.BusinessDataSource
import app.business.ListingLoader
import resource.Loading
import resource.Resource
import selectmenu.DisplayMode
import app.menu.items.SelectMenuContentState
import app.menu.items.UserActions
import app.data.config.EmptyText
import app.data.config.ResourceText
import app.data.config.UiText
import app.ui.compose2.AppColors
import timeslot.Timeslot
import state.CountryRepository
import ii.F0_2
import app.menu.closingTime
import app.menu.isOpen
import app.menu.isOrderingEnabled
import app.model2.deliveryRadius
import app.model2.isPaused
import app.model2.location
import app.menu.items.CollectOrderFunctionsAction
import app.menu.items.SaveMenuIdAction
import app.settings.data.SettingsRepository

/**
 * [ViewModel] responsible for orchestrating order selection and availability logic.
 *
 * Acts as the bridge between UI layer, repositories, and domain logic.
 * Manages user flows, order options, and the display state.
 */

@HiltViewModel
class SelectMenuViewModel @Inject constructor(
    val savedStateHandle: SavedStateHandle,
    val menuRepository: BusinessDataSource,
    val cartRepository: ListingLoader,
    private val analyticsLogger: F1_2,
    private val deliveryValidator: CateringService,
    val preferences: MultiTypeHolder,
    val orderSubmitter: Dispatcher,
    private val userIdUseCase: CountryRepository,
    private val timeProvider: CateringService,
    val menuLoader: SettingsRepository,
) : ViewModel() {

    /**
     * Built on first access; the selectionState and menuState initializers read it during
     * construction, so SavedStateHandle must already hold the arguments.
     */
    val menuConfig by lazy {
        SelectMenuArgs(savedStateHandle)
    }

    val userFlow by lazy {
        menuRepository.userFlow(menuConfig.businessId)
    }

    /**
     * Seeded from the navigation arguments; init collects it so that every new selection reaches
     * syncSelection.
     */
    @JvmField
    val selectionState = F0_2(
        UserActions(
            selectedOrderFun = menuConfig.orderType,
            selectedMenuId = menuConfig.menuId,
        )
    )

    /**
     * flatMapLatest cancels the previous content observation whenever new user data arrives; with
     * SharingStarted.Lazily nothing runs until the collector in init subscribes, and until then
     * the Extended-mode default is exposed.
     */
    private val menuState: StateFlow<SelectMenuContentState> = userFlow.flatMapLatest { data ->
        cartRepository.observeMenuContent(data, menuConfig.mode)
    }.flowOn(Dispatchers.IO).stateIn(
        viewModelScope, SharingStarted.Lazily,
        SelectMenuContentState(
            menuMode = DisplayMode.Extended
        )
    )

    init {
        // The menu id is saved only when the arguments carry one.
        viewModelScope.launch(Dispatchers.IO) {
            menuConfig.menuId?.let { menuId ->
                SaveMenuIdAction(this@SelectMenuViewModel).run()
            }
        }
        viewModelScope.launch {
            // The launch's own scope is passed in, so whatever the action starts ends with
            // viewModelScope.
            CollectOrderFunctionsAction(this@SelectMenuViewModel).run(this)
        }
        viewModelScope.launch(Dispatchers.IO) {
            // Subscribing here starts the lazily shared menu content and keeps it running for the
            // ViewModel's lifetime.
            menuState.collect {
                it
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            // A StateFlow skips equal values, so syncSelection runs for the initial selection and
            // then once per distinct change.
            selectionState.collect {
                syncSelection()
            }
        }
    }

    /**
     * Builds the availability text and color for the given order type.
     * Delivery is only available when the delivery check succeeds.
     */
    private suspend fun computeAvailability(
        business: Business?,
        settings: BusinessSettings?,
        timeslots: Resource<List<Timeslot>>,
        menuData: MenuData,
        orderType: OrderType,
    ): AvailabilityInfo {
        val orderingEnabled = menuData.isOrderingEnabled
        // A paused business short-circuits every other check: unavailable, with no delivery check
        // and the fixed paused text.
        if (business?.isPaused == true) {
            return AvailabilityInfo(ResourceText(2131952547), AppColors.unavailable, false)
        }
        val supported = menuData.menu.orderFunctions.contains(orderType)
        val availability = menuData.availability
        // All three must hold: the menu lists the order type, availability is open (null
        // availability counts as closed), and ordering is enabled.
        var isAvailable = supported && availability?.isOpen == true && orderingEnabled
        val firstTimeslot = timeslots.data?.firstOrNull()
        // Pick-up becomes available whenever a first timeslot has loaded, even if the menu is
        // closed or does not list pick-up.
        if (orderType == OrderType.PickUp && firstTimeslot != null) {
            isAvailable = true
        }
        var deliveryCheck: DeliveryCheck? = null
        // The delivery check runs only when delivery is otherwise available and the business is
        // known; a missing radius is sent as 0, and only a result equal to Deliverable keeps it
        // available.
        if (isAvailable && orderType == OrderType.Delivery && business != null) {
            deliveryCheck = timeProvider.checkDelivery(settings?.deliveryRadius ?: 0, business.location)
            isAvailable = deliveryCheck == Deliverable
        }
        // Text is produced only in Extended mode; other modes get EmptyText, but the color and
        // flag are still computed.
        val text: UiText = if (menuConfig.mode == DisplayMode.Extended) {
            if (availability == null) {
                EmptyText
            } else if (timeslots is Loading<*> && orderType == OrderType.PickUp) {
                EmptyText
            } else {
                val closingTime = availability.closingTime
                when (orderType) {
                    OrderType.Delivery -> if (isAvailable) {
                        // The shown time is the closing time minus 15 minutes, e.g. a 22:00 close
                        // is shown as 21:45.
                        ResourceText(2131952539, ZonedFormat.formatTime(closingTime.minusMinutes(15L)))
                    } else if (deliveryCheck is OutOfRange) {
                        ResourceText(2131952548)
                    } else {
                        ResourceText(2131952540)
                    }

                    // Shows the first slot's start and end converted to the device's default zone,
                    // e.g. "12:00 - 12:30".
                    OrderType.PickUp -> if (isAvailable && firstTimeslot != null) {
                        val start = ZonedFormat.formatTime(
                            firstTimeslot.start.toZonedDateTime().withZoneSameInstant(ZoneId.systemDefault())
                        )
                        val end = ZonedFormat.formatTime(
                            firstTimeslot.end.toZonedDateTime().withZoneSameInstant(ZoneId.systemDefault())
                        )
                        ResourceText(2131952549, "$start - $end")
                    } else {
                        ResourceText(2131952550)
                    }

                    else -> if (isAvailable) {
                        ResourceText(2131952541, ZonedFormat.formatTime(closingTime.minusMinutes(15L)))
                    } else {
                        ResourceText(2131952542)
                    }
                }
            }
        } else {
            EmptyText
        }
        val color = if (isAvailable) AppColors.available else AppColors.unavailable
        return AvailabilityInfo(text, color, isAvailable)
    }

    /**
     * Does nothing while no order type is selected; otherwise the business id and the chosen order
     * type go to orderSubmitter.
     */
    suspend fun syncSelection() {
        selectionState.value.selectedOrderFun
            ?.let { order ->
                val userIdType = userIdUseCase.fetchCountryCode()
                orderSubmitter.changeOrderOption(
                    menuConfig.businessId,
                    order
                )
            }
    }

    /**
     * Returns null if the timeslots, menu data or order type are null; the business and settings
     * may be null and are passed on as they are.
     */
    companion object {
        /** computeAvailability as the compiled continuation (ComputeContinuation) re-enters it. */
        @JvmStatic
        suspend fun computeMenuState(
            viewModel: SelectMenuViewModel,
            business: Business?,
            settings: BusinessSettings?,
            timeslots: Resource<List<Timeslot>>?,
            menuData: MenuData?,
            orderType: OrderType?,
        ): AvailabilityInfo? =
            if (timeslots == null || menuData == null || orderType == null) null
            else viewModel.computeAvailability(business, settings, timeslots, menuData, orderType)
    }
}
