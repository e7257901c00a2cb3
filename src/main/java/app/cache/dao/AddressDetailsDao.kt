package app.cache.dao

import app.cache.entities.DbAddressDetailsEntity
import kotlinx.coroutines.flow.Flow

/**
 * The address_details table: what the user typed for each of their addresses (flat, building,
 * courier instructions, delivery option), keyed by user and location id.
 */
interface AddressDetailsDao {
    fun observeAddressDetails(userId: String, locationId: String): Flow<DbAddressDetailsEntity?>

    /** The details of each of the user's addresses, again after each change. */
    fun observeUserAddressDetails(userId: String): Flow<List<DbAddressDetailsEntity>>

    suspend fun countAddressDetails(userId: String, locationId: String): Int

    suspend fun upsertAddressDetails(details: DbAddressDetailsEntity)
}
