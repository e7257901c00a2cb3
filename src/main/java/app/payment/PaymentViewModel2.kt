/*
 * Runs a checkout and payment flow, and also hosts three separate roles: a saved-payment-methods
 * state holder, an anchored-drag state, and a sign-in dependency graph. Which methods work depends
 * on the constructor used, because each method casts the shared fields back to the types its
 * role's constructor stored. In the checkout path, createOrderByFunction picks an order kind and
 * calls placeOrder, which resolves the provider through fetchPaymentProvider, creates the order,
 * deletes the basket, then builds a Stripe or Beldedor payment state. completeStripePayment or
 * completeBeldedorPayment later submits that state's request. Every step reports progress by
 * writing PaymentResultsState values to the paymentState flow through emitState.
 */
package app.payment

import address.AddressRepository
import anchored.AnchoredDragBlock
import android.content.Context
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import app.basket3.BasketRepository
import cart.CheckoutDetails
import checkout.CreatingPayment
import checkout.ErrorPayment
import checkout.Idle
import checkout.Loading
import checkout.MoyasarCheckoutSession
import checkout.OrderRetrieved
import checkout.PaymentResultsState
import checkout.PaymentSucceeded
import checkout.ResolvingPaymentProvider
import checkout.StripeOrderPayment
import choice.ExternalChoice
import choice.GooglePayChoice
import choice.LinkChoice
import choice.NewChoice
import choice.PaymentChoice
import choice.SavedChoice
import contexts.ContextModuleFactory
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import dagger.internal.Provider
import draggable.AnchoredDraggableHandle
import factories.CompositeFactory
import formatting.CurrencyFormatting
import input.DragPriority
import java.util.Locale
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AppLogger
import logs.logDebug
import methods.SavedMethod
import modules.ClientFactory
import modules.ControllerFactory
import modules.RequestFactory
import app.order.OrderRepository
import app.model.Order
import orders.OrderFunction
import paymentapi.PaymentRepository
import paymentdata.MoyasarPaymentData
import payment.model.PaymentData
import paymentdata.PaymentProvider
import paymentdata.PaymentRequest
import paymentdata.StripePaymentData
import place.PlaceRepository
import places.PlacesRepository
import providers.ClientProviderFactory
import resource.Resource
import savedmethods.PaymentOptionsItem
import savedstate.AddCardAction
import savedstate.DeleteMethodAction
import savedstate.EditMethodAction
import savedstate.SavedPaymentMethodsState
import savedstate.SelectMethodAction
import selectionlookup.SavedMethodsAction
import selectionlookup.findSelectedItem
import settings.BusinessSettingsRepository
import sheet.SheetViewModel
import signin.SignInConfiguration
import signin.SignInDefaultsFactory
import signinflow.ComponentProvider
import signinflow.SignInFactories
import stripekeys.StripeKeyRepository
import targeting.AnchoredDragTargetBlock
import thresholds.VelocityThreshold
import user.UserRepository
import util.errorMessage

// The fields are shared by several roles; each constructor fills them with its own dependencies.
class PaymentViewModel {

    /**
     * Each field is typed Any? and read back with an unchecked cast such as `paymentRepository as
     * PaymentRepository`, so a method only works on an object built by the constructor whose role
     * it belongs to; otherwise the cast throws ClassCastException.
     */
    val businessSettingsSource: Any?
    val userRepository: Any?
    val basketRepository: Any?
    val orderRepository: Any?
    val settingsRepository: Any?
    val paymentRepository: Any?
    val stripeKeyRepository: Any?
    val addressRepository: Any?
    val placesRepository: Any?
    val placeRepository: Any?
    val logger: Any?
    val paymentState: Any?
    val uiState: Any?

    constructor(
        settingsSource: com.google.android.gms.internal.measurement.F1_2,
        userRepo: UserRepository,
        basketRepo: BasketRepository,
        orderRepo: OrderRepository,
        settingsRepo: BusinessSettingsRepository,
        paymentRepo: PaymentRepository,
        stripeKeyRepo: StripeKeyRepository,
        addressRepo: AddressRepository,
        placesRepo: PlacesRepository,
        placeRepo: PlaceRepository,
        appLogger: AppLogger,
    ) {
        businessSettingsSource = settingsSource
        userRepository = userRepo
        basketRepository = basketRepo
        orderRepository = orderRepo
        settingsRepository = settingsRepo
        paymentRepository = paymentRepo
        stripeKeyRepository = stripeKeyRepo
        addressRepository = addressRepo
        placesRepository = placesRepo
        placeRepository = placeRepo
        logger = appLogger
        // The flow starts at Idle. emitState writes to paymentState, and uiState is a read-only
        // view of the same flow, so the two are never out of step.
        val state = MutableStateFlow<PaymentResultsState>(Idle)
        paymentState = state
        uiState = state.asStateFlow()
    }

    /**
     * In this role the fields hold the sheet's flows and callbacks: the options items, the editing
     * flag, the processing flag, the current selection and the most recent saved method. The last
     * four callback fields (paymentRepository, stripeKeyRepository, addressRepository,
     * placesRepository) are the ones handleViewAction invokes.
     */
    constructor(viewModel: SheetViewModel) {
        val paymentOptionsItems = viewModel.paymentMethodMutator.paymentOptionsItems
        val onAddCardPressed = viewModel::transitionToAddPaymentScreen
        val onEditPaymentMethod = viewModel.paymentMethodMutator::modifyPaymentMethod
        val onDeletePaymentMethod = viewModel.paymentMethodMutator::removePaymentMethod
        val onPaymentMethodSelected = viewModel::handlePaymentMethodSelected
        val dispatcher = Dispatchers.Default
        val editing = viewModel.editing
        val processing = viewModel.processing
        val currentSelection = viewModel.currentSelection
        val mostRecentlySelected = viewModel.mostRecentlySelectedSavedPaymentMethod
        businessSettingsSource = paymentOptionsItems
        userRepository = editing
        basketRepository = processing
        orderRepository = currentSelection
        settingsRepository = mostRecentlySelected
        paymentRepository = onAddCardPressed
        stripeKeyRepository = onEditPaymentMethod
        addressRepository = onDeletePaymentMethod
        placesRepository = onPaymentMethodSelected
        // SupervisorJob keeps one failing collector from cancelling the other four, and all of
        // them run on Dispatchers.Default.
        val scope = CoroutineScope(dispatcher + SupervisorJob())
        placeRepository = scope
        logger = MutableStateFlow<Any?>(null)
        // The first state is built synchronously from current values, so uiState holds a usable
        // value before any collector has run.
        val items = paymentOptionsItems.valueProvider.invoke() as List<*>
        val state = MutableStateFlow(
            SavedPaymentMethodsState(
                items,
                selectedItem(currentSelection.value as PaymentChoice?, mostRecentlySelected.value as SavedMethod?, items),
                editing.value as Boolean,
                processing.value as Boolean,
            )
        )
        paymentState = state
        uiState = state
        // Each of the five collectors keeps one part of the state in sync. The selected item is
        // recomputed whenever the items, the current selection or the most recent saved method
        // changes.
        scope.launch {
            paymentOptionsItems.collect { latestItems ->
                state.update {
                    it.copy(
                        paymentOptionsItems = latestItems,
                        selectedPaymentOptionsItem = selectedItem(
                            currentSelection.value as PaymentChoice?,
                            mostRecentlySelected.value as SavedMethod?,
                            latestItems,
                        ),
                    )
                }
            }
        }
        scope.launch {
            // The editing and processing collectors copy only their own flag, leaving items and
            // selection as they are.
            editing.collect { isEditing -> state.update { it.copy(isEditing = isEditing as Boolean) } }
        }
        scope.launch {
            processing.collect { isProcessing -> state.update { it.copy(isProcessing = isProcessing as Boolean) } }
        }
        scope.launch {
            // The selection is matched against it.paymentOptionsItems, the items already held in
            // state, rather than by reading the items flow again.
            currentSelection.collect { selection ->
                state.update {
                    it.copy(
                        selectedPaymentOptionsItem = selectedItem(
                            selection as PaymentChoice?,
                            mostRecentlySelected.value as SavedMethod?,
                            it.paymentOptionsItems,
                        )
                    )
                }
            }
        }
        scope.launch {
            // This mirrors the current-selection collector, but takes the new saved method from
            // the emission and the selection from currentSelection.value.
            mostRecentlySelected.collect { paymentMethod ->
                state.update {
                    it.copy(
                        selectedPaymentOptionsItem = selectedItem(
                            currentSelection.value as PaymentChoice?,
                            paymentMethod as SavedMethod?,
                            it.paymentOptionsItems,
                        )
                    )
                }
            }
        }
    }

    /**
     * In the drag role, the fields hold the following: businessSettingsSource the positional
     * threshold, userRepository the velocity threshold, basketRepository the confirm callback,
     * orderRepository the mutex, paymentRepository the current value, stripeKeyRepository the drag
     * target, addressRepository the anchors, logger the offset, and uiState the scope passed to
     * drag blocks.
     */
    constructor(
        initialValue: AnchorValue,
        positionalThreshold: PositionalThreshold,
        velocityThreshold: VelocityThreshold,
        confirmValueChange: (Any?) -> Boolean,
    ) {
        businessSettingsSource = positionalThreshold
        userRepository = velocityThreshold
        basketRepository = confirmValueChange
        // anchoredDrag and anchoredDragTo both run their blocks inside mutate on this mutex, with
        // the caller's priority.
        orderRepository = DragMutatorMutex()
        settingsRepository = AnchoredDraggableHandle(this)
        val policy = structuralEqualityPolicy<Any?>()
        paymentRepository = mutableStateOf<Any?>(initialValue, policy)
        placesRepository = derivedStateOf(DraggableStateCalculation(this, 4))
        placeRepository = derivedStateOf(DraggableStateCalculation(this, 2))
        // NaN marks an offset that has not been set yet. requireOffset throws on it, while
        // dispatchRawDelta and newOffsetForDelta treat it as 0.
        logger = mutableFloatStateOf(Float.NaN)
        derivedStateOf(policy, DraggableStateCalculation(this, 3))
        paymentState = mutableFloatStateOf(0.0f)
        stripeKeyRepository = mutableStateOf<Any?>(null, policy)
        // Anchors start as an empty map, so closestAnchor and positionOf work on no entries until
        // an anchor map is stored here.
        addressRepository = mutableStateOf<Any?>(DraggableAnchorMap(emptyMap()), policy)
        // DraggableDragScope receives this object, and drag blocks get it as their first argument.
        uiState = DraggableDragScope(this)
    }

    /**
     * In the sign-in role, the factories are wrapped in DoubleCheck.provider so each value is
     * created once and then cached. basketRepository points back at this object.
     */
    constructor(
        beginSignInModule: androidx.credentials.playservices.controllers.BeginSignIn.a_2,
        playServicesModule: androidx.credentials.playservices.b_2,
        credentialModule: androidx.credentials.playservices.a_2,
        context: Context,
        configuration: SignInConfiguration,
    ) {
        basketRepository = this
        businessSettingsSource = configuration
        userRepository = context
        orderRepository = DoubleCheck.provider(SignInDefaultsFactory.INSTANCE)
        settingsRepository = ComponentProvider(this, 0)
        paymentRepository = ComponentProvider(this, 1)
        val defaultsProvider = DoubleCheck.provider(SignInFactories.DEFAULT)
        // stripeKeyRepository and addressRepository must be assigned before placesRepository reads
        // them, and placeRepository must be assigned before the context factories use it.
        // Reordering these assignments would cast unset fields.
        stripeKeyRepository = DoubleCheck.provider(CompositeFactory(playServicesModule, defaultsProvider, 1))
        addressRepository = DoubleCheck.provider(ControllerFactory(beginSignInModule, 4))
        val firstProvider = stripeKeyRepository as Provider<*>
        placesRepository = ClientProviderFactory(firstProvider, addressRepository as javax.inject.Provider<*>, 1)
        placeRepository = InstanceFactory.create(context)
        val contextFactory = ContextModuleFactory(placeRepository as InstanceFactory<*>, 4)
        val combinedFactory = CompositeFactory(placeRepository, contextFactory, 3)
        val clientProviderFactory = placesRepository as ClientProviderFactory
        val controllerProvider = addressRepository as Provider<*>
        // The client provider combines the client-provider factory, the context-based factory and
        // the controller provider, and the request provider in logger is built on top of it.
        val clientProvider = DoubleCheck.provider(ClientFactory(clientProviderFactory, combinedFactory, controllerProvider, 4))
        logger = DoubleCheck.provider(RequestFactory(credentialModule, clientProvider, 4))
        paymentState = ComponentProvider(this, 2)
        val configurationFactory = InstanceFactory.create(configuration)
        val contextInstance = placeRepository as InstanceFactory<*>
        // The configuration is wrapped in an InstanceFactory so it can be passed into the
        // composite factory alongside the context.
        uiState = DoubleCheck.provider(CompositeFactory(credentialModule, contextInstance, configurationFactory, 2))
    }

    /**
     * Returns a state and does not emit it; placeOrder and payForOrder emit the result. Each error
     * case carries the current flow value as its previous state.
     */
    suspend fun createStripeOrder(
        paymentData: StripePaymentData,
        order: Order,
        tip: Int,
    ): PaymentResultsState {
        val request = buildPaymentRequest(paymentData, order, tip)
        // The Stripe setup request is sent before the publishable key is fetched, so a setup
        // failure returns without looking up a key.
        val setupResult = (paymentRepository as PaymentRepository).setupStripePayment(request)
        val state = paymentState as MutableStateFlow<PaymentResultsState>
        if (setupResult !is Resource.Success) {
            return ErrorPayment(state.value, errorMessage(setupResult))
        }
        val setup = setupResult.data
        val keyResult = (stripeKeyRepository as StripeKeyRepository).getPublishableKey(order.businessId, order.merchantId)
        // A failed key lookup and a successful lookup with null data both end in the same error.
        val publishableKey = if (keyResult is Resource.Success) keyResult.data else null
        if (publishableKey == null) {
            return ErrorPayment(state.value, "Failed to fetch Stripe Publishable Key")
        }
        // The setup data is checked for null only after the key fetch, so the key is fetched even
        // when the setup data turns out to be null.
        return if (setup != null) {
            val orderId = order.id
            // For example, a subTotal of 1500 and a tip of 200 give 1700, which is passed to
            // toDisplayAmount as 1700.0 together with 100.0.
            val totalAmount = order.subTotal + tip
            val currencyCode = order.currency
            // An empty currency code skips formatting and leaves the amount string empty.
            val formattedAmount = if (currencyCode.length == 0) {
                ""
            } else {
                val format = CurrencyFormatting.createFormat(Locale.US, true, 2, 2)
                format.format(CurrencyFormatting.toDisplayAmount(currencyCode, format, totalAmount.toDouble(), 100.0))
            }
            // The request is kept in the state so completeStripePayment can send it again with the
            // payment method id filled in.
            StripeOrderPayment(formattedAmount, orderId, order, setup, request, publishableKey)
        } else {
            ErrorPayment(state.value, "The received payment data was null!")
        }
    }

    /**
     * The finally block runs even if the block throws or is cancelled. It snaps the current value
     * to the closest anchor only when the offset is within 0.5 of it and the confirm callback
     * accepts. For example, with anchors at 0 and 300, an offset of 299.7 moves the value to the
     * 300 anchor, while 299.0 leaves it unchanged.
     */
    suspend fun anchoredDrag(priority: DragPriority, block: AnchoredDragBlock) {
        try {
            (orderRepository as DragMutatorMutex).mutate(priority) {
                // The anchors passed to the block are read when the block starts running inside
                // the mutex.
                block.invoke(uiState, getAnchors())
            }
        } finally {
            val anchors = getAnchors()
            val offset = logger as MutableFloatState
            val closest = anchors.closestAnchor(offset.floatValue)
            if (closest != null &&
                abs(offset.floatValue - getAnchors().positionOf(closest)) <= 0.5f &&
                (basketRepository as (Any?) -> Boolean).invoke(closest)
            ) {
                setCurrentValue(closest)
            }
        }
    }

    suspend fun anchoredDragTo(targetValue: Any?, priority: DragPriority, block: AnchoredDragTargetBlock) {
        // A target that is not a key of the anchor map is set as the current value directly, with
        // no drag and no confirm check.
        if (getAnchors().anchors.containsKey(targetValue)) {
            try {
                (orderRepository as DragMutatorMutex).mutate(priority) {
                    block.invoke(uiState, getAnchors(), targetValue)
                }
            } finally {
                // The drag target is cleared before snapping to the nearest anchor, whether the
                // block finished or failed.
                setDragTarget(null)
                val anchors = getAnchors()
                val offset = logger as MutableFloatState
                val closest = anchors.closestAnchor(offset.floatValue)
                if (closest != null &&
                    abs(offset.floatValue - getAnchors().positionOf(closest)) <= 0.5f &&
                    (basketRepository as (Any?) -> Boolean).invoke(closest)
                ) {
                    setCurrentValue(closest)
                }
            }
        } else {
            setCurrentValue(targetValue)
        }
    }

    /**
     * Picks the anchor a released drag should settle on. For example, with the current value at 0,
     * an upper anchor at 500, a velocity threshold of 1000, and a positional threshold that gives
     * 250 for a distance of 500, the cut-off is 250. An offset of 200 at velocity 100 stays put,
     * an offset of 300 moves up, and a velocity of 1200 moves up at any offset.
     */
    fun computeTarget(offset: Float, velocity: Float, currentValue: Any?): Any? {
        val anchors = getAnchors()
        val currentAnchorPosition = anchors.positionOf(currentValue)
        val velocityThreshold = ((userRepository as VelocityThreshold).invoke() as Number).toFloat()
        // A NaN position for the current value, or an offset exactly on its anchor, returns the
        // current value unchanged.
        if (currentAnchorPosition == offset || currentAnchorPosition.isNaN()) {
            return currentValue
        }
        val positionalThreshold = businessSettingsSource as PositionalThreshold
        if (currentAnchorPosition < offset) {
            if (velocity >= velocityThreshold) {
                // The `!!` throws NullPointerException when no anchor lies in that direction from
                // the offset.
                return anchors.closestAnchorInDirection(true, offset)!!
            }
            val upper = anchors.closestAnchorInDirection(true, offset)!!
            // The cut-off is the current position plus the absolute positional threshold for the
            // gap to the upper anchor.
            val threshold = abs(
                abs(
                    (positionalThreshold.invoke(abs(anchors.positionOf(upper) - currentAnchorPosition)) as Number).toFloat()
                ) + currentAnchorPosition
            )
            if (offset < threshold) {
                return currentValue
            }
            return upper
        } else {
            // Downward moves are symmetric. For example, with the current value at 500, a lower
            // anchor at 0 and a threshold of 250, the cut-off is 250: an offset of 300 stays and
            // 200 moves to the lower anchor.
            if (velocity <= -velocityThreshold) {
                return anchors.closestAnchorInDirection(false, offset)!!
            }
            val lower = anchors.closestAnchorInDirection(false, offset)!!
            val threshold = abs(
                currentAnchorPosition -
                    abs((positionalThreshold.invoke(abs(currentAnchorPosition - anchors.positionOf(lower))) as Number).toFloat())
            )
            // A negative offset is compared by magnitude.
            if (if (offset < 0.0f) abs(offset) < threshold else offset > threshold) {
                return currentValue
            }
            return lower
        }
    }

    /**
     * Does nothing unless a Beldedor session is active. Emitting OrderRetrieved first replaces the
     * session, so a repeated call returns early. The error keeps the original session.
     */
    suspend fun completeBeldedorPayment(token: String) {
        val current = (paymentState as MutableStateFlow<PaymentResultsState>).value
        if (current !is MoyasarCheckoutSession) {
            return
        }
        emitState(OrderRetrieved(current.order))
        // The token becomes the payment data, and the order and tip come from the session, so the
        // amount matches what the session displayed.
        val request = buildPaymentRequest(MoyasarPaymentData(token), current.order, current.tip)
        val result = (paymentRepository as PaymentRepository).submitPayment(request)
        // A result that is neither Success nor Error leaves the state at OrderRetrieved.
        if (result is Resource.Success) {
            emitState(PaymentSucceeded(request.orderId))
        }
        if (result is Resource.Error) {
            emitState(ErrorPayment(current, result.message))
        }
    }

    /**
     * Same guard as the Beldedor path, keyed on StripeOrderPayment.
     */
    suspend fun completeStripePayment() {
        val state = paymentState as MutableStateFlow<PaymentResultsState>
        val current = state.value
        if (current !is StripeOrderPayment) {
            return
        }
        val setup = current.paymentSetup
        val request = current.paymentRequest
        // Only StripePaymentData is updated; any other payment data is resent unchanged.
        var paymentData = request.data
        if (paymentData is StripePaymentData) {
            // A setup with no payment method is sent with an empty id.
            val paymentMethodId = setup.paymentMethod?.id ?: ""
            paymentData = paymentData.copy(paymentMethodId = paymentMethodId)
        }
        val updatedRequest = request.copy(data = paymentData)
        emitState(OrderRetrieved(current.order))
        // The updated request is submitted; the state still holds the request without the id.
        val result = (paymentRepository as PaymentRepository).submitPayment(updatedRequest)
        if (result is Resource.Success) {
            emitState(PaymentSucceeded(updatedRequest.orderId))
        }
        if (result is Resource.Error) {
            emitState(ErrorPayment(current, result.message))
        }
    }

    /**
     * The amount sent includes the tip, so 1500 plus 200 gives 1700, and the payment type is the
     * fixed string "CARD".
     */
    suspend fun buildPaymentRequest(paymentData: PaymentData, order: Order, tip: Int): PaymentRequest {
        val amount = order.subTotal + tip
        val currencyCode = order.currency
        val userId = (userRepository as UserRepository).getUserId()
        return PaymentRequest(paymentData, amount, currencyCode, tip, "CARD", userId, order.businessId, order.merchantId, order.id)
    }

    /**
     * Resolves a saved address into coordinates and a name, then places a delivery order. Each
     * failure emits ErrorPayment with no previous state and stops.
     */
    suspend fun resolveDeliveryAddress(checkout: CheckoutDetails, placeId: String) {
        val userId = (userRepository as UserRepository).getUserId()
        val savedAddress = (addressRepository as AddressRepository).getCountryAddresses(userId, checkout.address)
        if (savedAddress == null) {
            emitState(ErrorPayment(null, "No address found for " + checkout.address))
            return
        }
        // latLng is split on commas, so "24.7,46.6" gives two numbers. A single value gives a size
        // of 1 and ends in the size error, and a non-numeric part throws NumberFormatException.
        val coordinates = savedAddress.latLng.split(",").map { it.toDouble() }
        if (coordinates.size != 2) {
            emitState(ErrorPayment(null, "Couldn't determine Delivery coordinates. The size was " + coordinates.size))
            return
        }
        // The name is first looked up with the user id; the lookup without it is used only when
        // the first returns null.
        var addressName = (placesRepository as PlacesRepository).getCoordinatesName(
            userId,
            coordinates.first(),
            coordinates.last()
        )
        if (addressName == null) {
            addressName = (placesRepository as PlacesRepository).getCoordinatesNameNoChain(
                coordinates.first(),
                coordinates.last()
            )
        }
        if (addressName == null) {
            emitState(ErrorPayment(null, "Failed to determine address string"))
            return
        }
        // The resolved name, the saved address and the placeId are passed to createDeliveryOrder
        // along with the order key that placeOrder supplies.
        placeOrder(checkout) { orderKey ->
            (orderRepository as OrderRepository).createDeliveryOrder(orderKey, checkout, addressName, savedAddress, placeId)
        }
    }

    /**
     * Picks the order kind by orderFunction.ordinal: 0 is an area order, 1 is a table order, 2 is
     * a delivery order. Any other ordinal does nothing.
     */
    suspend fun createOrderByFunction(
        businessId: String,
        orderFunction: OrderFunction,
        checkout: CheckoutDetails,
    ) {
        val appLogger = logger as AppLogger
        logDebug(appLogger, "businessId: " + businessId)
        logDebug(appLogger, "orderFunction: " + orderFunction)
        logDebug(appLogger, checkout.toString())
        // The placeId is looked up before branching, so all three order kinds use it.
        val placeId = (placeRepository as PlaceRepository).getPlaceId(businessId)
        when (orderFunction.ordinal) {
            0 -> {
                // An areaId that does not parse as an integer, or a null table, returns without
                // emitting any state.
                val areaId = checkout.areaId.toIntOrNull()
                if (areaId != null) {
                    placeOrder(checkout) { orderKey ->
                        (orderRepository as OrderRepository).createOrder(orderKey, areaId, placeId)
                    }
                }
            }

            1 -> {
                val table = checkout.table
                if (table != null) {
                    placeOrder(checkout) { orderKey ->
                        (orderRepository as OrderRepository).createTableOrder(orderKey, table, checkout, placeId)
                    }
                }
            }

            2 -> resolveDeliveryAddress(checkout, placeId)
        }
    }

    /**
     * Returns how much of the delta was actually applied. For example, with anchors from 0 to 300,
     * an offset of 280 and a delta of 50 clamp to 300, so the call returns 20.
     */
    fun dispatchRawDelta(delta: Float): Float {
        val newOffset = newOffsetForDelta(delta)
        val offset = logger as MutableFloatState
        // A NaN offset counts as 0 here, so the first delta is measured from 0.
        val oldOffset = if (offset.floatValue.isNaN()) 0.0f else offset.floatValue
        offset.floatValue = newOffset
        return newOffset - oldOffset
    }

    /**
     * Reads the anchor map held in addressRepository; this works only in the drag role.
     */
    fun getAnchors(): DraggableAnchorMap {
        return (addressRepository as MutableState<*>).value as DraggableAnchorMap
    }

    suspend fun fetchPaymentProvider(businessId: String, merchantId: String): PaymentProvider {
        // Reads the stored provider straight from the business_settings table.
        val dao = (settingsRepository as BusinessSettingsRepository).dao
        // The query binds businessId as its single argument and reads a single column.
        val query = RoomSQLiteQuery.acquire("SELECT payment_provider FROM business_settings WHERE business_id =?", 1)
        query.bindString(1, businessId)
        val db = dao.database
        // The query runs on the calling thread, after the database asserts it is not inside a
        // suspending transaction.
        db.assertNotSuspendingTransaction()
        val cursor = DBUtil.query(db, query, false, null)
        val storedProvider: PaymentProvider? = try {
            if (!cursor.moveToFirst() || cursor.isNull(0)) {
                null
            } else {
                val value = cursor.getString(0)
                // The stored text maps to the enum by exact name; any other text throws
                // IllegalArgumentException after the cursor is closed.
                when (value) {
                    "Stripe" -> PaymentProvider.Stripe
                    "Beldedor" -> PaymentProvider.Beldedor
                    "Na" -> PaymentProvider.Na
                    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
                }
            }
        } finally {
            // The cursor and the query are released in finally, so they are freed even when the
            // conversion throws.
            cursor.close()
            query.release()
        }
        // A missing row, a null column and a stored Na are all treated as Na.
        val provider = storedProvider ?: PaymentProvider.Na
        if (provider != PaymentProvider.Na) {
            return provider
        }
        // Otherwise the method emits ResolvingPaymentProvider and falls back to the business
        // settings source. A null result from that source also yields Na.
        emitState(ResolvingPaymentProvider)
        val source = businessSettingsSource as com.google.android.gms.internal.measurement.F1_2
        source.f(businessId, merchantId)
        val settings = source.o(businessId).first()
        return settings?.paymentProvider ?: PaymentProvider.Na
    }

    /**
     * Routes each action to the callback stored by the saved-methods constructor. An action that
     * matches no branch is ignored.
     */
    fun handleViewAction(action: SavedMethodsAction) {
        if (action is DeleteMethodAction) {
            (addressRepository as (Any?) -> Unit).invoke(action.paymentMethod)
        } else if (action is EditMethodAction) {
            (stripeKeyRepository as (Any?) -> Unit).invoke(action.paymentMethod)
        } else if (action is SelectMethodAction) {
            (placesRepository as (Any?) -> Unit).invoke(action.selection)
        } else if (action == AddCardAction) {
            (paymentRepository as () -> Unit).invoke()
        }
    }

    /**
     * Emits each state it returns as well, so callers can either watch the flow or use the return
     * value. Every early error has a null previous state.
     */
    suspend fun placeOrder(
        checkout: CheckoutDetails,
        createOrder: suspend (String) -> Resource<Order?>,
    ): PaymentResultsState {
        emitState(Loading)
        val userId = (userRepository as UserRepository).getUserId()
        val baskets = basketRepository as BasketRepository
        val basket = baskets.getBasket(userId, checkout.businessId)
            ?: return ErrorPayment(null, "The basket not found for business id " + checkout.businessId).also { emitState(it) }
        // The order key comes from shared preferences keyed by businessId; a missing or null entry
        // becomes an empty string.
        val orderKey = baskets.preferences.getSharedPreferences().getString(checkout.businessId, "") ?: ""
        // The provider is resolved before the order is created, so a business with no provider
        // gets no order.
        val provider = fetchPaymentProvider(checkout.businessId, basket.details.merchantId)
        if (provider == PaymentProvider.Na) {
            val error = ErrorPayment(null, "Cannot find any payment provider for business id " + checkout.businessId)
            emitState(error)
            return error
        }
        emitState(CreatingPayment)
        val result = createOrder(orderKey)
        if (result !is Resource.Success) {
            val error = ErrorPayment(null, "Create order failed!: " + errorMessage(result))
            emitState(error)
            return error
        }
        val order = result.data
        if (order == null) {
            val error = ErrorPayment(null, "The order was null!")
            emitState(error)
            return error
        }
        // The basket is deleted only after a non-null order has been created, and before any
        // payment is attempted.
        val basketDao = baskets.basketDao
        val basketId = basket.details.id
        // The deletion runs on the DAO's own dispatcher.
        withContext(basketDao.dispatcher) {
            basketDao.deleteBasket(basketId)
        }
        // A total of zero or less ends as paid with no provider call; for example, a subTotal of 0
        // and a tip of 0 emit PaymentSucceeded at once.
        if (order.subTotal + checkout.tip <= 0) {
            val succeeded = PaymentSucceeded(order.id)
            emitState(succeeded)
            return succeeded
        }
        emitState(OrderRetrieved(order))
        val tip = checkout.tip
        // The Stripe and Beldedor states are emitted here, because createStripeOrder and
        // createBeldedorOrder only return them.
        return when (provider) {
            PaymentProvider.Stripe -> {
                val stripeState = createStripeOrder(StripePaymentData(), order, tip)
                emitState(stripeState)
                stripeState
            }

            PaymentProvider.Beldedor -> {
                val beldedorState = createBeldedorOrder(order, tip)
                emitState(beldedorState)
                beldedorState
            }

            else -> {
                val current = (paymentState as MutableStateFlow<PaymentResultsState>).value
                val error = ErrorPayment(current, "Unknown payment provider")
                emitState(error)
                error
            }
        }
    }

    /**
     * Clamps the offset to the span of the anchor positions. For example, an offset of 280 plus a
     * delta of 50 with anchors from 0 to 300 gives 300. With no anchors, min and max are NaN; the
     * comparisons in coerceIn are false, so the unclamped offset is returned.
     */
    fun newOffsetForDelta(delta: Float): Float {
        val offset = logger as MutableFloatState
        val newOffset = (if (offset.floatValue.isNaN()) 0.0f else offset.floatValue) + delta
        val min = getAnchors().anchors.values.minOrNull() ?: Float.NaN
        val max = getAnchors().anchors.values.maxOrNull() ?: Float.NaN
        return newOffset.coerceIn(min, max)
    }

    /**
     * Pays an existing order with no tip. A provider of Na, or any provider other than Stripe or
     * Beldedor, throws NotImplementedError.
     */
    suspend fun payForOrder(orderId: String) {
        (paymentState as MutableStateFlow<PaymentResultsState>).value = Loading
        // Loading is written directly, with the same effect as emitState. Only the first emission
        // of the order flow is used.
        val order = (orderRepository as OrderRepository).observeOrder(orderId).first()
        if (order == null) {
            emitState(ErrorPayment(null, "The Order " + orderId + " not found"))
            return
        }
        // The tip is 0 on this path, so the amount is the order's subTotal.
        when (fetchPaymentProvider(order.businessId, order.merchantId)) {
            PaymentProvider.Stripe -> emitState(createStripeOrder(StripePaymentData(), order, 0))
            PaymentProvider.Beldedor -> emitState(createBeldedorOrder(order, 0))
            else -> throw NotImplementedError("Provider not implemented")
        }
    }

    /**
     * Throws while the offset is still the NaN set by the drag constructor.
     */
    fun requireOffset(): Float {
        val offset = logger as MutableFloatState
        if (offset.floatValue.isNaN()) {
            throw IllegalStateException("The offset was read before being initialized. Did you access the offset in a phase before layout, like effects or composition?")
        }
        return offset.floatValue
    }

    /**
     * Writes the value without calling the confirm callback; only the snap in the drag finally
     * blocks checks it.
     */
    fun setCurrentValue(value: Any?) {
        (paymentRepository as MutableState<Any?>).value = value
    }

    /**
     * anchoredDragTo clears the drag target through this setter after each drag.
     */
    fun setDragTarget(value: Any?) {
        (stripeKeyRepository as MutableState<Any?>).value = value
    }

    /**
     * MutableStateFlow ignores a value equal to the current one, so emitting the same state twice
     * notifies collectors only once.
     */
    fun emitState(state: PaymentResultsState) {
        (paymentState as MutableStateFlow<PaymentResultsState>).value = state
    }

    /**
     * Returns the state without emitting it. An error keeps the current flow value as its previous
     * state.
     */
    suspend fun createBeldedorOrder(
        order: Order,
        tip: Int,
    ): PaymentResultsState {
        return when (val result = (paymentRepository as PaymentRepository).fetchBeldedorToken()) {
            is Resource.Success -> {
                val token = result.data
                val totalAmount = order.subTotal + tip
                val currencyCode = order.currency
                val formattedAmount = if (currencyCode.length == 0) {
                    ""
                } else {
                    val format = CurrencyFormatting.createFormat(Locale.US, true, 2, 2)
                    // The formatted amount follows the same steps as in createStripeOrder.
                    format.format(CurrencyFormatting.toDisplayAmount(currencyCode, format, totalAmount.toDouble(), 100.0))
                }
                // A null token becomes an empty string. The raw total is passed as an integer
                // string, so 1500 plus 200 gives "1700".
                MoyasarCheckoutSession(
                    formattedAmount,
                    order.id,
                    order,
                    tip,
                    token ?: "",
                    totalAmount.toString(),
                )
            }

            is Resource.Error -> ErrorPayment(
                (paymentState as MutableStateFlow<PaymentResultsState>).value,
                errorMessage(result)
            )
        }
    }

    companion object {
        /**
         * For example, a NewChoice with a most recent saved method M looks up SavedChoice(M). With
         * no saved method, null is passed to findSelectedItem.
         */
        @JvmStatic
        fun selectedItem(
            currentSelection: PaymentChoice?,
            mostRecentlySelected: SavedMethod?,
            items: List<*>,
        ): PaymentOptionsItem? {
            // Only saved, Google Pay and Link choices are shown as selected; otherwise the last saved method is used.
            val selection = when (currentSelection) {
                is SavedChoice, GooglePayChoice, LinkChoice -> currentSelection
                is NewChoice, is ExternalChoice, null -> mostRecentlySelected?.let { SavedChoice(it) }
            }
            return findSelectedItem(items, selection)
        }
    }
}
