/*
 * Holds the state of a manual address form: the chosen delivery option, three free-text fields and
 * the address from LocationState. uiState rebuilds the form state through
 * AddressResultApplier.build whenever any of those three inputs changes, and init calls apply on
 * the same applier off the main thread. handleEvent is the only path for user input: text edits
 * replace one field of addressForm, and a delivery option click replaces selectedAddress.
 */
package com.jalbenia.tech.location.update

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.address.form.AddressFormState
import app.flow.mapping.AddressDetailsRepository
import app.location.address.AddressInputEvent
import app.location.address.AddressManualData
import app.location.address.AddressResultApplier
import app.location.address.DeliveryOptionClicked
import app.location.address.OnTextChanged
import app.location.sheet.LocationState
import app.model2.AddressForm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import usecase.UserIdUseCase as CountryRepository
import app.location.address.AddressField
import app.location.sheet.address

class UpdateAddressViewModel(
    val userIdUseCase: CountryRepository,
    val addressHolder: LocationState,
    val addressDetailsRepository: AddressDetailsRepository
) : ViewModel() {
    /**
     * lazy makes one applier, created on first use by either uiState or init and shared by both.
     */
    private val lazyDetailsProvider = lazy { AddressResultApplier(this@UpdateAddressViewModel) }
    val selectedAddress = MutableStateFlow<AddressForm?>(null)
    /**
     * All three fields start empty; only OnTextChanged events change them.
     */
    val addressForm = MutableStateFlow(AddressManualData("", "", ""))

    val uiState = combine(
        selectedAddress,
        addressForm,
        addressHolder.address
    ) { locationDetails, formData, address ->
        lazyDetailsProvider.value.build(locationDetails, formData, address)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, AddressFormState("", "", "", "", emptyList()))

    init {
        viewModelScope.launch(Dispatchers.IO) {
            lazyDetailsProvider.value.apply()
        }
    }

    fun handleEvent(event: AddressInputEvent) {
        when (event) {
            is OnTextChanged -> {
                val currentForm = addressForm.value
                val newValue = event.value

                // Only the edited field is replaced. The when has no else, so a new AddressField
                // value breaks compilation here.
                addressForm.value =
                    when (event.type) {
                        AddressField.FlatSuitFloor -> currentForm.copy(
                            flatSuitFloor = newValue
                        )

                        AddressField.BusinessOrBuildingName -> currentForm.copy(
                            businessOrBuildingName = newValue
                        )

                        AddressField.InstructionsForCurrier -> currentForm.copy(
                            instructionsForCourier = newValue
                        )
                    }
            }

            is DeliveryOptionClicked -> {
                // Replaces the selection outright; clicking the same option again does not clear
                // it, unlike item selection in the search screen.
                selectedAddress.value = event.item.option
            }

            else -> {}
        }
    }
}
