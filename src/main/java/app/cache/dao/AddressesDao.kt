package app.cache.dao

import app.cache.entities.DbAddressEntity
import kotlinx.coroutines.flow.Flow

/**
 * The addresses table: each user's geocoded addresses, keyed by their coordinates.
 */
interface AddressesDao {
    suspend fun insertAddress(address: DbAddressEntity)

    fun observeAddress(userId: String, lat: Double, lng: Double): Flow<DbAddressEntity?>

    /** The user's address stored last (the one in use); null while none is stored. */
    suspend fun latestAddress(userId: String): DbAddressEntity?

    /** The user's address stored last, again after each change of the addresses. */
    fun observeLatestAddress(userId: String): Flow<DbAddressEntity?>
}
