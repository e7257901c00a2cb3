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
import app.location.address.TextFieldType
import app.location.sheet.LocationState
import app.model2.AddressForm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import state.CountryRepository

/**
 * Address form editing. uiState is rebuilt from the chosen delivery option, the typed fields and
 * the held address.
 */
class UpdateAddressViewModel(
    private val userIdUseCase: CountryRepository,
    private val addressHolder: LocationState,
    private val addressDetailsRepository: AddressDetailsRepository
) : ViewModel() {
    /**
     * Lazy, so the applier is created on the first combine emission rather than at construction.
     */
    private val lazyDetailsProvider = lazy { AddressResultApplier(this@UpdateAddressViewModel) }
    private val selectedAddress = MutableStateFlow<AddressForm?>(null)
    /**
     * All typed fields start blank.
     */
    private val addressForm = MutableStateFlow(AddressManualData("", "", ""))

    /**
     * Until the first emission, the form shows blank fields and an empty list.
     */
    val uiState = combine(
        selectedAddress,
        addressForm,
        addressHolder.address
    ) { locationDetails, formData, address ->
        lazyDetailsProvider.value.build(locationDetails, formData, address)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, AddressFormState("", "", "", "", emptyList()))

    init {
        viewModelScope.launch(Dispatchers.IO) {
        }
    }

    fun handleEvent(event: AddressInputEvent) {
        when (event) {
            is OnTextChanged -> {
                val currentForm = addressForm.value
                val newValue = event.text

                // Only the edited field is replaced. The when has no else, so a new TextFieldType
                // value breaks compilation here.
                addressForm.value =
                    when (event.fieldType) {
                        TextFieldType.STREET -> currentForm.copy(
                            street = newValue
                        )

                        TextFieldType.BUILDING -> currentForm.copy(
                            buildingNumber = newValue
                        )

                        TextFieldType.APARTMENT -> currentForm.copy(
                            apartment = newValue
                        )
                    }
            }

            is DeliveryOptionClicked -> {
                // Replaces any earlier choice. A null address clears it.
                selectedAddress.value = event.option.address
            }

            else -> {}
        }
    }
}
