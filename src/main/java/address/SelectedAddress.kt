package address

import app.flow.mapping.AddressDetailsRepository
import app.model2.AddressForm
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import usecase.UserIdUseCase

/** A saved address of the user (its id in the address tables). */
data class SavedAddress(val id: String)

/** The delivery address checkout shows: the address lines it was saved with and the saved address. */
data class SelectedAddress(val address: app.model2.AddressDetailsEntity?, val savedAddress: SavedAddress?)

/** The delivery address of a basket and the delivery details the user saves on checkout. */
class SelectedAddressSource(private val userId: UserIdUseCase, private val details: AddressDetailsRepository) {
    suspend fun observeAddress(addressId: String?): Flow<SelectedAddress?> {
        if (addressId == null) return flowOf(null)
        return details.observeAddressDetails(userId.getUserId(), addressId).map { SelectedAddress(it, SavedAddress(addressId)) }
    }

    suspend fun saveDeliveryDetails(addressId: String, flatSuiteFloor: String, businessOrBuilding: String, option: AddressForm?, instructions: String) =
        details.save(userId.getUserId(), addressId, flatSuiteFloor, option, instructions, businessOrBuilding)
}
