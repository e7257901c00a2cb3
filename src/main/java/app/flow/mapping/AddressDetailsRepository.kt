package app.flow.mapping

import app.business.convert.ActionMapper
import app.cache.dao.AddressDetailsDao
import app.cache.entities.DbAddressDetailsEntity
import app.model2.AddressDetailsEntity
import app.model2.AddressForm
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * The details the user keeps for each address (flat, building, instructions for the courier and
 * the delivery option), stored per user and location id.
 */
class AddressDetailsRepository(private val addressDetailsDao: AddressDetailsDao) {

    fun observeAddressDetails(userId: String, locationId: String): Flow<AddressDetailsEntity?> =
        addressDetailsDao.observeAddressDetails(userId, locationId).map { it?.let(ActionMapper::convertAddress) }

    /** The details of each of the user's addresses, again after each change. */
    fun observeAddresses(userId: String): Flow<List<AddressDetailsEntity>> =
        addressDetailsDao.observeUserAddressDetails(userId).map { rows -> rows.mapNotNull(ActionMapper::convertAddress) }

    /** The details stored for this address now; null while none are. */
    suspend fun fetchAddress(userId: String, locationId: String): AddressDetailsEntity? =
        observeAddressDetails(userId, locationId).first()

    suspend fun countForUser(userId: String, locationId: String): Int =
        addressDetailsDao.countAddressDetails(userId, locationId)

    /**
     * Replaces the details of this address; a null delivery option is stored as id 0 (none).
     */
    suspend fun save(
        userId: String,
        locationId: String,
        flatSuitFloor: String,
        deliveryOption: AddressForm?,
        instructions: String,
        businessOrBuildingName: String,
    ) {
        addressDetailsDao.upsertAddressDetails(
            DbAddressDetailsEntity(
                userId, locationId, flatSuitFloor, deliveryOption?.id ?: 0, instructions,
                System.currentTimeMillis(), businessOrBuildingName,
            )
        )
    }
}
