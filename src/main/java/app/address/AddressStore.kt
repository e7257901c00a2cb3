package app.address

import app.flow.mapping.AddressDetailsRepository
import app.geo.toLatLng
import app.geo.toLatLngId
import app.location.LocationResolver
import app.model2.AddressEntity
import app.model2.AddressForm
import usecase.UserIdUseCase

/**
 * Keeps an address the user adds or updates: the address becomes the user's address in use and its
 * details (flat, instructions for the courier, building, delivery option) are stored under its
 * coordinates.
 */
class AddressStore(
    private val locationResolver: LocationResolver,
    private val addressDetailsRepository: AddressDetailsRepository,
    private val userIdUseCase: UserIdUseCase,
) {
    suspend fun saveAddress(
        model: AddressEntity,
        flatSuitFloor: String,
        instructionsCurrier: String,
        businessOrBuildingName: String,
        option: AddressForm?,
    ) {
        val userId = userIdUseCase.getUserId()
        locationResolver.upsertAddress(userId, model)
        addressDetailsRepository.save(
            userId, model.toLatLng().toLatLngId(), flatSuitFloor, option, instructionsCurrier, businessOrBuildingName,
        )
    }
}
