/*
 * Parses a "(latitude, longitude)" string, reverse-geocodes it and pairs each emitted address with
 * a live stream of the user's stored details. Every method first gets the user id, which keys all
 * repository reads and writes. The label method creates a details row for the user's fetched
 * address if none exists, then returns that address's id.
 */
package app.address

import app.flow.mapping.AddressDetailsRepository
import app.geo.toLatLng
import app.geo.toLatLngId
import app.location.LocationResolver
import app.model2.AddressForm
import usecase.UserIdUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * AddressResolver
 *
 * Turns a "(latitude, longitude)" string into an observed delivery address with
 * its details, makes sure a details record exists for the user's current
 * address, and persists user-entered address details.
 */
class AddressResolver(
    private val countryProvider: UserIdUseCase,
    private val addressDetailsRepo: AddressDetailsRepository,
    private val addressRepo: LocationResolver,
    private val geocodingService: LocationResolver
) {

    suspend fun resolveAddress(clusterId: String?): Flow<DeliveryAddress?> {
        if (clusterId == null) return flowOf(null)

        val parts = clusterId.split(",")

        // Any input that can't be parsed gives a flow that emits one null instead of throwing.
        if (parts.size != 2) return flowOf(null)

        // Example: "(52.5, 13.4)" splits into "(52.5" and " 13.4)", which become 52.5 and 13.4.
        val latitude = parts[0].replace("(", "").trim().toDoubleOrNull()
        val longitude = parts[1].replace(")", "").trim().toDoubleOrNull()

        if (latitude == null || longitude == null) return flowOf(null)

        val userId = countryProvider.getUserId()

        // flatMapLatest drops the previous details subscription when a new address arrives, and a
        // null address turns every details emission into null. The raw input string is the details
        // key.
        return geocodingService.reverseGeocode(
            userId,
            latitude.toDouble(),
            longitude.toDouble()
        ).flatMapLatest { address ->
            addressDetailsRepo.observeAddressDetails(userId, clusterId)
                .map { details -> address?.let { DeliveryAddress(it, details) } }
        }
    }

    suspend fun getAddressLabel(): String {
        val userId = countryProvider.getUserId()
        val entity = addressRepo.fetchAddress(userId) ?: return ""

        val latLngId = entity.toLatLng().toLatLngId()
        // A count of zero or less for this user and id means a placeholder row is written.
        val retryCount = addressDetailsRepo.countForUser(userId, latLngId)

        // No details stored yet for this address: create an empty record
        if (retryCount <= 0) {
            addressDetailsRepo.save(userId, latLngId, "", null, "", "")
        }

        // Returns the same id as latLngId.
        return entity.toLatLng().toLatLngId()
    }

    suspend fun saveAddressDetails(
        latLngId: String,
        placeId: String,
        comment: String,
        instructions: AddressForm?,
        details: String
    ) {
        val userId = countryProvider.getUserId()

        // The repository takes details before comment, unlike this method's parameters.
        addressDetailsRepo.save(userId, latLngId, placeId, instructions, details, comment)
    }
}
