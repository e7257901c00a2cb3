/*
 * Turns the signed-in user's basket into screen state. The user id flow is held as basketState,
 * and each id switches summaryState to that basket's summary. uiState combines the business's
 * location state, basketRepository.A paired with that summary, the note input and the addresses.
 * The collectors started in init send every ui state to analytics, run BasketStateCollector and
 * save each input change through basketUseCase.update. placeOrder submits through
 * basketRepository.E.
 */
package com.jalbenia.tech.basket.basket

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.basket.BasketStateCollector
import app.basket.args.BasketArgs
import app.basket.BasketScreenUiState as BasketUiState
import basketui.InputState
import business.BusinessStateFactory
import com.google.firebase.messaging.A
import com.google.firebase.messaging.E
import com.google.firebase.messaging.s_2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import order.AddressUseCase
import app.cache.tasks.BasketUseCase
import order.OrderInProgress
import services.AnalyticsTracker
import user.UserIdUseCase
import user.userIdFlow

@HiltViewModel
class BasketViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val userIdUseCase: UserIdUseCase,
    locationUseCaseFactory: BusinessStateFactory,
    private val basketUseCase: BasketUseCase,
    private val basketRepository: s_2,
    private val addressUseCase: AddressUseCase,
    private val analyticsTracker: AnalyticsTracker
) : ViewModel() {

    /**
     * Built from the saved state on first read. That read happens while uiState is being
     * initialised, because uiState needs the business id.
     */
    private val currentUserLazy = lazy<BasketArgs> {
        BasketArgs(savedStateHandle)
    }

    val currentUser: BasketArgs
        get() = currentUserLazy.value

    val inputState = MutableStateFlow(InputState("", ""))
    /**
     * Holds an empty string until the user id arrives. placeOrder passes its current value on as
     * the basket id.
     */
    private val basketState =
        userIdUseCase.userIdFlow().stateIn(viewModelScope, SharingStarted.Eagerly, "")
    /**
     * flatMapLatest drops the previous id's summary flow whenever the id changes. This must stay
     * declared above uiState, which reads it during construction.
     */
    val summaryState =
        basketState
            .flatMapLatest { basketId -> basketUseCase.summary(basketId) }
            .flowOn(Dispatchers.IO)
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * combine emits only after each of the four sources has produced a value. Until then the state
     * is an empty BasketUiState().
     */
    val uiState = combine(
        locationUseCaseFactory.locationState(currentUser.businessId),
        combine(basketRepository.A, summaryState) { orderState, summary ->
            basketUseCase.toBasket(orderState, summary)
        },
        inputState,
        addressUseCase.addresses
    ) { location, basket, input, addresses ->
        BasketUiState.from(location, basket, input, addresses)
    }
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.Eagerly, BasketUiState())

    /**
     * copy keeps the other note field. The collector in init then passes the new input to
     * basketUseCase.update.
     */
    fun onAllergiesChange(text: String) {
        inputState.value = inputState.value.copy(allergies = text)
    }

    fun onCookingRequestsChange(text: String) {
        inputState.value = inputState.value.copy(cookingRequests = text)
    }

    /** The amount buttons of a basket row: one more of the item [itemId] (its internal id) when [isActivated], else one fewer. */
    suspend fun setStatus(itemId: Long, isActivated: Boolean) = basketUseCase.adjustAmount(itemId, isActivated)

    init {
        viewModelScope.launch(Dispatchers.IO) {
            uiState.collect { state -> analyticsTracker.track(state) }
        }

        // The stored notes fill the input once the basket is first read.
        viewModelScope.launch(Dispatchers.IO) { BasketStateCollector(this@BasketViewModel)(this) }

        viewModelScope.launch(Dispatchers.IO) {
            // A StateFlow delivers its current value first, so update also runs with the starting
            // input and then once per distinct change.
            inputState.collect { input -> basketUseCase.update(input) }
        }
    }

    companion object {
        suspend fun placeOrder(
            viewModel: BasketViewModel,
            latMap: Long,
            map: Boolean
        ): Any {
            // An order that is already in progress is not placed again
            if (viewModel.basketRepository.A.value !is OrderInProgress) {
                // The arguments go in the order basket id, business id, map, latMap, which differs
                // from placeOrder's own parameter order.
                viewModel.basketRepository.E(
                    viewModel.basketState.value,
                    viewModel.currentUser.businessId,
                    map,
                    latMap
                )
            }

            // Unit is returned whether or not E was called.
            return Unit
        }
    }
}
