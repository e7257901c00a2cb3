/*
 * Exposes the current user's orders. Each user id switches uiFlow to observeOrders for that user,
 * held in viewModelScope. An empty Loading list shows until the first user id and its orders
 * arrive. Construction also starts a background refresh of the order settings.
 */
package com.jalbenia.tech.orders.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fi.M_2
import ii.v0_2
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import loadstate.Loading
import orderdata.OrderSettingsRepository
import orderdata.refresh
import orderlist.OrderListUiState
import ordersdata.OrdersRepository
import usecase.UserIdUseCase

@OptIn(ExperimentalCoroutinesApi::class)
class OrderListViewModel(
	val userIdUseCase: UserIdUseCase,
	private val ordersRepository: OrdersRepository,
	val settingsRepository: OrderSettingsRepository,
) : ViewModel() {


	val uiFlow = userIdUseCase().flatMapLatest { userId ->
		ordersRepository.observeOrders(userId)
	}.stateIn(
		scope = viewModelScope,
		started = v0_2.b,
		initialValue = OrderListUiState(emptyList(), Loading)
	)

	init {
		viewModelScope.launch(M_2.b) {
			settingsRepository.refresh()
		}
	}
}
