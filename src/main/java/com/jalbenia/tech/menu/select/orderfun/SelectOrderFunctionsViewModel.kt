/*
 * Turns the SelectOrderFunctions route into screen state: the route's functions list seeds a
 * mutable state flow, and uiFlow wraps each value of it in SelectOrderFunctionsUiState once the
 * merchant lookup keyed by the route's merchantId has emitted, shared in viewModelScope.
 */
package com.jalbenia.tech.menu.select.orderfun

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import ii.v0_2
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import app.merchant.MerchantRepository
import navigation.Destination
import navigation.TypeValues
import orderfunctions.SelectOrderFunctionsUiState

@OptIn(ExperimentalCoroutinesApi::class)
class SelectOrderFunctionsViewModel(
	val savedStateHandle: SavedStateHandle,
	cateringRepository: MerchantRepository,
) :
	ViewModel() {
	private val itemRoute by lazy {
		savedStateHandle.toRoute<Destination.SelectOrderFunctions>(
			typeMap = TypeValues.typeMap
		)
	}

	/**
	 * A new list written here reaches uiFlow without reloading the merchant; reading itemRoute
	 * here decodes the route during construction.
	 */
	val state = MutableStateFlow(
		itemRoute.functions
	)


	/**
	 * Until getMerchant first emits, uiFlow stays at the empty initial state; each later merchant
	 * emission restarts the mapping of state.
	 */
	val uiFlow = cateringRepository.getMerchant(
		merchantIdOrSlug = "",
		outletId = itemRoute.merchantId,
		language = ""
	).flatMapLatest { merchant ->
		state.map { functions -> SelectOrderFunctionsUiState(functions) }
	}.stateIn(
		scope = viewModelScope,
		started = v0_2.b,
		initialValue = SelectOrderFunctionsUiState(emptyList())
	)
}
