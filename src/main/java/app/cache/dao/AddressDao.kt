package app.cache.dao

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import app.cache.entities.DbAddressEntity
import kotlinx.coroutines.flow.Flow

/**
 * The address DAO as its insert adapter names it (PlacesDaos extends this class and holds its
 * adapters): the members of AddressesDao that LocationResolver calls, against the `addresses`
 * table, and the converters the adapter reads.
 */
abstract class AddressDao : ScreenUtils(), AddressesDao {
    @JvmField
    val codec = JsonCodec(26)

    private val dao: PlacesDaos get() = this as PlacesDaos

    /** Stores the address; one already stored for the user at the same coordinates is updated. */
    override suspend fun insertAddress(address: DbAddressEntity) {
        CoroutinesRoom.execute(dao.database, true) {
            dao.database.runInTransaction { dao.replaceAdapter.upsert(address) }
        }
    }

    /** The user's address at the coordinates, again after each change; null while none is stored. */
    override fun observeAddress(userId: String, lat: Double, lng: Double): Flow<DbAddressEntity?> {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM addresses WHERE user_id = ? AND lat = ? AND lng = ?", 3)
        statement.bindString(1, userId)
        statement.bindDouble(2, lat)
        statement.bindDouble(3, lng)
        return CoroutinesRoom.createFlow(dao.database, false, arrayOf("addresses")) {
            query(dao.database, statement, false, null).use { it.readAddress() }
        }
    }

    override suspend fun latestAddress(userId: String): DbAddressEntity? {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM addresses WHERE user_id = ? ORDER BY record_time DESC LIMIT 1", 1)
        statement.bindString(1, userId)
        return CoroutinesRoom.execute(dao.database, false, android.os.CancellationSignal()) {
            query(dao.database, statement, false, null).use { it.readAddress() }
        }
    }

    override fun observeLatestAddress(userId: String): Flow<DbAddressEntity?> {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM addresses WHERE user_id = ? ORDER BY record_time DESC LIMIT 1", 1)
        statement.bindString(1, userId)
        return CoroutinesRoom.createFlow(dao.database, false, arrayOf("addresses")) {
            query(dao.database, statement, false, null).use { it.readAddress() }
        }
    }

    private fun Cursor.readAddress(): DbAddressEntity? {
        if (!moveToFirst()) return null
        fun text(column: String) = getString(getColumnIndexOrThrow(column))
        return DbAddressEntity(
            text("user_id"),
            getDouble(getColumnIndexOrThrow("lat")),
            getDouble(getColumnIndexOrThrow("lng")),
            JsonCodec.decodeStringList(text("full_address_line")),
            text("sub_thoroughfare"),
            text("thoroughfare"),
            text("district"),
            text("sub_locality"),
            text("locality"),
            text("post_code"),
            text("sub_administrative_area"),
            text("administrative_area"),
            text("country"),
            text("country_code"),
            getLong(getColumnIndexOrThrow("record_time")),
        )
    }
}
