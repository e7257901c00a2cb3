/*
 * Reads and writes address_details rows through the Room database of PlacesDao, which this
 * abstract class casts itself to. The two observe methods bind a query once, and Room reruns it
 * whenever address_details changes. Readers look up columns by name through readRow. The count
 * runs once on Room's read path, and the upsert runs inside a write transaction. keyQuery supplies
 * the user-then-location binding shared by the single-row lookup and the count.
 */
package app.cache.dao

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import app.cache.entities.DbAddressDetailsEntity
import kotlinx.coroutines.flow.Flow

/**
 * The queries of the address-details DAO (PlacesDao extends this class and holds its upsert
 * adapter): the members of AddressDetailsDao that AddressDetailsRepository calls, against the
 * `address_details` table.
 */
abstract class AddressDetailsQueries : ScreenUtils(), AddressDetailsDao {
    /**
     * This cast only works when the runtime object is a PlacesDao; any other subclass throws
     * ClassCastException on its first query.
     */
    private val dao: PlacesDao get() = this as PlacesDao

    override fun observeAddressDetails(userId: String, locationId: String): Flow<DbAddressDetailsEntity?> {
        val statement = keyQuery("SELECT * FROM address_details WHERE user_id = ? AND location_id = ?", userId, locationId)
        return CoroutinesRoom.createFlow(dao.database, false, arrayOf("address_details")) {
            // Each emission runs the same bound statement again, and readDetails gives null when
            // no row matches.
            query(dao.database, statement, false, null).use { it.readDetails() }
        }
    }

    override fun observeUserAddressDetails(userId: String): Flow<List<DbAddressDetailsEntity>> {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM address_details WHERE user_id =?", 1).apply { bindString(1, userId) }
        return CoroutinesRoom.createFlow(dao.database, false, arrayOf("address_details")) {
            // generateSequence stops at the first null, which comes when moveToNext returns false,
            // so the list holds every matching row in cursor order and is empty for an unknown
            // user.
            query(dao.database, statement, false, null).use { cursor -> generateSequence { cursor.takeIf { it.moveToNext() }?.readRow() }.toList() }
        }
    }

    override suspend fun countAddressDetails(userId: String, locationId: String): Int {
        val statement = keyQuery("SELECT COUNT(*) FROM address_details WHERE user_id = ? AND location_id = ?", userId, locationId)
        return CoroutinesRoom.execute(dao.database, false, null) {
            try {
                // COUNT(*) returns one row, so the fallback 0 only covers an empty cursor.
                query(dao.database, statement, false, null).use { if (it.moveToFirst()) it.getInt(0) else 0 }
            } finally {
                // The statement is released after this one run, while the observe statements stay
                // bound for their reruns.
                statement.release()
            }
        }
    }

    /** Stores the details; those already stored for the user's location are updated (upsert). */
    override suspend fun upsertAddressDetails(details: DbAddressDetailsEntity) {
        CoroutinesRoom.execute(dao.database, true) {
            dao.database.runInTransaction { dao.upsertAdapter.upsert(details) }
        }
    }

    private fun keyQuery(sql: String, userId: String, locationId: String) =
        RoomSQLiteQuery.acquire(sql, 2).apply {
            bindString(1, userId)
            bindString(2, locationId)
        }

    /**
     * Only the first row is read, so any further matches are ignored.
     */
    private fun Cursor.readDetails(): DbAddressDetailsEntity? = if (moveToFirst()) readRow() else null

    private fun Cursor.readRow(): DbAddressDetailsEntity {
        // getColumnIndexOrThrow makes the column order of SELECT * irrelevant, and a missing
        // column throws IllegalArgumentException.
        fun text(column: String) = getString(getColumnIndexOrThrow(column))
        return DbAddressDetailsEntity(
            text("user_id"),
            text("location_id"),
            text("flat_suit_floor"),
            getInt(getColumnIndexOrThrow("delivery_option_id")),
            text("instructions"),
            getLong(getColumnIndexOrThrow("time")),
            text("business_or_building_name"),
        )
    }
}
