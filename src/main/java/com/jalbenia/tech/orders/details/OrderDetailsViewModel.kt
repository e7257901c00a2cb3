/*
 * Builds the order details screen state from the OrderDetails route. uiFlow combines the
 * repository's location, the observed order, the merchant loaded for the route's merchantId, the
 * cancel dialog flag and the merchant settings. Construction starts refreshes of the order and of
 * the news. cancelOrder hides the dialog, then sends the cancellation request.
 */
package com.jalbenia.tech.orders.details

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import fi.M_2
import ii.v0_2
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.merchant.MerchantRepository
import navigation.Destination
import navigation.TypeValues
import orderconfig.OrderConfigRepository
import app.order.OrderRepository
import orderdetails.OrderDetailsDialogState
import orderdetails.OrderDetailsUiState
import repository.NewsRepository

@OptIn(ExperimentalCoroutinesApi::class)
class OrderDetailsViewModel(
	savedStateHandle: SavedStateHandle,
	val orderRepository: OrderRepository,
	private val newsRepository: NewsRepository,
	val settingsRepository: MerchantRepository,
	val locationRepository: OrderConfigRepository,
) : ViewModel() {
	/**
	 * Lazy, but it is decoded during construction, because orderState and uiFlow read it there.
	 */
	val orderIdArgs by lazy { savedStateHandle.toRoute<Destination.OrderDetails>(TypeValues.typeMap) }
	private val uiState = MutableStateFlow(OrderDetailsDialogState(false))
	private val orderState =
		MutableStateFlow((orderIdArgs.data))
	private val orderFlow = orderState.flatMapLatest { orderData ->
		settingsRepository.getMerchant("", orderData.merchantId, "")
	}

	private var scanJob: Job? = null
	/**
	 * Stays at the empty initial OrderDetailsUiState until all five sources have emitted once;
	 * after that, an emission from any one of them rebuilds the state.
	 */
	val uiFlow = combine(
		orderRepository.location,
		orderRepository.ordersSource.observeOrder(orderIdArgs.orderId),
		orderFlow,
		uiState,
		settingsRepository.settings
	) { location, order, orderData, sState, settings ->
		OrderDetailsUiState(
			location = location.data,
			displayConfig = settings.data.displayConfig,
			orderState = order,
			orderData = orderData,
			dialogState = sState
		)
	}.stateIn(
		scope = viewModelScope,
		started = v0_2.b,
		initialValue = OrderDetailsUiState()
	)


	/**
	 * The two refreshes run in separate coroutines, so neither waits for the other.
	 */
	init {
		viewModelScope.launch(M_2.b) {
			orderRepository.ordersSource.refreshOrder(orderIdArgs.orderId)
		}
		viewModelScope.launch {
			newsRepository.refreshNews()
		}
	}

	/** The screen's route arguments: the order id and its merchant. */
	fun getOrderArgs(): Destination.OrderDetails = orderIdArgs

	/** Shows or hides the question whether to cancel the order. */
	fun setCancelDialogVisible(visible: Boolean) {
		uiState.value = OrderDetailsDialogState(visible)
	}

	/** Cancels the order at the backend; the stored order then reads Cancelled. */
	fun cancelOrder(reason: String) {
		// The dialog closes before the request is sent, so it stays hidden while the request is
		// pending or if it fails.
		uiState.value = OrderDetailsDialogState(false)
		scanJob = viewModelScope.launch(M_2.b) {
			orderRepository.sendRequest(orderIdArgs.orderId, reason)
		}
	}

}
