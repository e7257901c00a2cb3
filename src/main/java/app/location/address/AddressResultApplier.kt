/*
 * Loads the saved details for the currently held address and writes them into the view model's
 * form and delivery-selection state. It can also build a form state from those same pieces.
 */
package app.location.address

import app.geo.toGeoCoordinate
import app.geo.toLatLng
import com.jalbenia.tech.location.update.UpdateAddressViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.address.form.AddressFormState
import app.data.config.DynamicString
import app.delivery.DeliveryOptionUiState
import app.location.sheet.address
import app.model2.AddressEntity
import app.model2.AddressForm

class AddressResultApplier(
    private val viewModel: UpdateAddressViewModel
) {
    /**
     * The user id, the held address and the repository lookup all run on the IO dispatcher. The
     * two state writes below run after withContext returns, on the caller's context.
     */
    suspend fun apply() {
        val details = withContext(Dispatchers.IO) {
            val userId = viewModel.userIdUseCase.getUserId()
            val addressEntity = viewModel.addressHolder
                .address.value

            // The held address is turned into a LatLng and then into a geo coordinate, which is
            // the key fetchAddress is queried with.
            val geoCoordinate =
                addressEntity.toLatLng().toGeoCoordinate()

            viewModel.addressDetailsRepository
                .fetchAddress(userId, geoCoordinate)
        }

        // When fetchAddress returns null, every field becomes an empty string, so earlier typed
        // values are overwritten rather than kept.
        viewModel.addressForm.value = AddressManualData(
            flatSuitFloor = details?.flatSuitFloor.orEmpty(),
            instructionsForCourier = details?.instructions.orEmpty(),
            businessOrBuildingName = details?.businessOrBuildingName.orEmpty()
        )

        // A null result also clears the selected delivery option.
        viewModel.selectedAddress.value = details?.deliveryOption
    }

    /**
     * The form's state: the held address's text, the typed fields and a row for each delivery
     * option, the chosen one selected.
     */
    fun build(selected: AddressForm?, form: AddressManualData, address: AddressEntity?): AddressFormState =
        AddressFormState(
            addressText = address?.fullAddressLine?.joinToString().orEmpty(),
            flatSuitFloor = form.flatSuitFloor,
            businessOrBuildingName = form.businessOrBuildingName,
            instructionsForCurrier = form.instructionsForCourier,
            deliveryOptions = AddressForm.entries.map { option ->
                DeliveryOptionUiState(option, DynamicString(option.name), option == selected, 0)
            },
        )
}
