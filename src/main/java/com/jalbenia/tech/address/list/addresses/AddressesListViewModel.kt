package com.jalbenia.tech.address.list.addresses

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.address.AddressStore
import app.address.flow.AddressSelectionFlow
import app.address.flow.BytesWithNames
import app.address.list.AddressItem
import app.flow.mapping.AddressDetailsRepository
import app.geo.toLatLngId
import app.location.LocationResolver
import app.model2.AddressEntity
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import usecase.UserIdUseCase

/**
 * The user's addresses kept with their details, the address in use marked as the selected one
 * (AddressSelectionFlow, AddressItemsLoader); selecting one makes it the address in use.
 */
class AddressesListViewModel(
    private val userIdUseCase: UserIdUseCase,
    private val locationResolver: LocationResolver,
    /** The user's addresses with their details. */
    val addressRepository: AddressStore,
    private val addressDetailsRepository: AddressDetailsRepository,
) : ViewModel() {
    /** The address in use (the one stored last); null while none is. */
    val selectedAddress: StateFlow<AddressEntity?> = flow { emitAll(locationResolver.observeAddress(userIdUseCase.getUserId())) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** The list's items; null until they are loaded. */
    @Suppress("UNCHECKED_CAST")
    val addresses: StateFlow<BytesWithNames<AddressItem>?> =
        flow<Any?> { AddressSelectionFlow(this@AddressesListViewModel, 1).collect(this, userIdUseCase.getUserId()) }
            .map { it as BytesWithNames<AddressItem> }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** The details kept for the address at [latLng] as one line (flat, building, instructions); "" without any. */
    suspend fun loadLocationInfo(latLng: Pair<Double, Double>?): String {
        val details = addressDetailsRepository.fetchAddress(userIdUseCase.getUserId(), latLng.toLatLngId()) ?: return ""
        return listOf(details.flatSuitFloor, details.businessOrBuildingName, details.instructions).filter { it.isNotEmpty() }.joinToString(", ")
    }

    fun select(address: AddressEntity) {
        viewModelScope.launch { addressRepository.saveLocation(address, false) }
    }
}
