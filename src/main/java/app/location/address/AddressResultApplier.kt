package app.location.address

import app.geo.toGeoCoordinate
import app.geo.toLatLng
import com.jalbenia.tech.location.update.UpdateAddressViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddressResultApplier(
    private val viewModel: UpdateAddressViewModel
) {
    suspend fun apply() {
        // The user id lookup, the holder read and the repository fetch all run on the IO
        // dispatcher. The form is written only after the work returns.
        val details = withContext(Dispatchers.IO) {
            val userId = viewModel.userIdUseCase.userId()
            val addressEntity = viewModel.addressHolder
                .flow.state.value

            val geoCoordinate =
                addressEntity.toLatLng().toGeoCoordinate()

            viewModel.addressDetailsRepository
                .fetchAddress(userId, geoCoordinate)
        }

        // A null result sets all three fields to empty strings and clears the selected delivery
        // option.
        viewModel.addressForm.value = AddressManualData(
            flatSuitFloor = details?.flatSuitFloor.orEmpty(),
            instructionsForCourier = details?.instructions.orEmpty(),
            businessOrBuildingName = details?.businessOrBuildingName.orEmpty()
        )

        viewModel.selectedAddress.value = details?.deliveryOption
    }
}
