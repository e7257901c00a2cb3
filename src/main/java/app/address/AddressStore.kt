package app.address

import app.flow.FocusNodeHolder
import app.flow.mapping.AddressDetailsRepository
import app.geo.toLatLng
import app.geo.toLatLngId
import app.location.LocationResolver
import app.model2.AddressEntity
import app.model2.AddressDetailsEntity
import app.model2.AddressForm
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import usecase.UserIdUseCase

/**
 * Keeps the address the user picks: it is cached with the user's addresses and becomes the active
 * location of the user's settings (the address the place screens search around); an added or
 * updated address also keeps its details (flat, instructions for the courier, building, delivery
 * option) under its coordinates.
 */
class AddressStore(
    private val locationResolver: LocationResolver,
    private val addressDetailsRepository: AddressDetailsRepository,
    internal val userIdUseCase: UserIdUseCase,
    private val activeLocation: FocusNodeHolder,
) {
    /** Makes [address] the user's address in use; [current] marks the device's position. */
    /** saveLocation under the name the home screen's refresh calls. */
    suspend fun saveAddresses(address: AddressEntity, current: Boolean) = saveLocation(address, current)

    suspend fun saveLocation(address: AddressEntity, current: Boolean) {
        locationResolver.upsertAddress(userIdUseCase.getUserId(), address)
        activeLocation.storeAddress(address, current)
    }

    /** Keeps a searched address as the user's address; [isSearching] marks one the user edits. */
    suspend fun selectAddress(address: AddressEntity, isSearching: Boolean) = saveLocation(address, !isSearching)

    /**
     * The user's addresses kept with their details: each details row with the user's address at its
     * location id ("lat,lng"), again after each change of the details.
     */
    fun observeAddresses(userId: String): Flow<List<Pair<AddressDetailsEntity, AddressEntity>>> =
        addressDetailsRepository.observeAddresses(userId).map { rows ->
            rows.mapNotNull { details ->
                val (lat, lng) = details.locationId.split(",").mapNotNull(String::toDoubleOrNull)
                    .takeIf { it.size == 2 } ?: return@mapNotNull null
                locationResolver.findAddress(userId, lat, lng)?.let { details to it }
            }
        }

    suspend fun saveAddress(
        model: AddressEntity,
        flatSuitFloor: String,
        instructionsCurrier: String,
        businessOrBuildingName: String,
        option: AddressForm?,
    ) {
        val userId = userIdUseCase.getUserId()
        saveLocation(model, false)
        addressDetailsRepository.save(
            userId, model.toLatLng().toLatLngId(), flatSuitFloor, option, instructionsCurrier, businessOrBuildingName,
        )
    }
}
