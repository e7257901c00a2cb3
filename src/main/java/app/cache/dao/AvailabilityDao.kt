/*
 * Stores a parent's weekly time slots in the Room database and looks them up by parent id, day of
 * week and second of day. Each lookup binds a RoomSqlQuery and passes it to CoroutinesRoom.execute
 * with an AvailabilityQueryCallable, and the kind number picks how the row is read. The result is
 * then cast to the nullable type the method returns. replaceForParent is the only write here: it
 * runs the shared delete statement and availabilityUpsert in one transaction. The companion also
 * converts AvailabilityType to and from its stored strings.
 */
package app.cache.dao

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import app.cache.entities.AvailabilityEntity
import app.callbacks.RoomSqlQuery
import com.google.android.gms.internal.measurement.F1_2
import com.jalbenia.tech.cache.room.PlacesDb_Impl
import app.model2.AvailabilityType

class AvailabilityDao(impl: PlacesDb_Impl) : ScreenUtils() {
    val db: PlacesDb_Impl = impl

    /** The database under the name the compiled query callables read. */
    @JvmField
    val __db: PlacesDb_Impl = impl

    init {
        AvailabilityInsertAdapter(this, impl, 0)
    }

    /**
     * This is a shared statement. replaceForParent binds the parent id as its only argument and
     * releases the statement after each use.
     */
    val availabilityStatement: DeleteOrUpdateStatement =
        DeleteOrUpdateStatement(impl, 3)

    val availabilityUpsert: F1_2 = F1_2(
        AvailabilityInsertAdapter(this, impl, 1),
        14,
        EntityUpdateAdapter2(this, impl, 1)
    )

    companion object {
        @JvmStatic
        @JvmName("parseBusinessType")
        fun stringToAvailabilityType(
            dao: AvailabilityDao,
            value: String
        ): AvailabilityType {
            // Matching is exact and case-sensitive. "menu" or an empty string throws; no default
            // is returned.
            return when (value) {
                "Business" -> AvailabilityType.Business
                "Menu" -> AvailabilityType.Menu
                "Category" -> AvailabilityType.Category
                else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $value")
            }
        }

        @JvmStatic
        fun availabilityTypeToString(
            type: AvailabilityType
        ): String {
            // The string is chosen by the constant's ordinal, so reordering AvailabilityType's
            // constants changes the string each one is stored as.
            return when (type.ordinal) {
                0 -> {
                    "Business"
                }
                1 -> {
                    "Menu"
                }

                2 -> {
                    "Category"
                }

                else -> {
                    throw IllegalArgumentException("Can't convert enum to string, unknown enum value: $type")
                }
            }
        }

        // Rows for the parent are deleted before the new list is inserted. Both run in one
        // transaction.
        @JvmStatic
        suspend fun replaceForParent(
            dao: AvailabilityDao,
            parentId: String,
            availabilities: List<AvailabilityEntity>
        ) {
            CoroutinesRoom.execute(dao.db, true) {
                val statement = dao.availabilityStatement.acquire()
                statement.bindString(1, parentId)
                try {
                    dao.db.runInTransaction {
                        statement.executeUpdateDelete()
                        dao.availabilityUpsert.replaceAll(availabilities)
                    }
                } finally {
                    // The release is in finally, so the statement goes back even when the delete
                    // or the insert throws. Room rolls both back in that case, and the parent
                    // keeps its old rows.
                    dao.availabilityStatement.release(statement)
                }
            }
        }
    }

    suspend fun findFirstForDay(
        parentId: String,
        dayOfWeek: Int
    ): AvailabilityEntity? {
        // Ascending from_sec_of_day with LIMIT 1 picks the day's earliest slot. For example, with
        // slots starting at 28800 and 3600, the 3600 slot comes back.
        val acquire: RoomSqlQuery = RoomSqlQuery.obtainQuery(
            2,
            "SELECT * FROM availabilities WHERE parent_id =? AND day_of_week =? ORDER BY from_sec_of_day ASC LIMIT 1"
        )
        acquire.bindString(1, parentId)
        // bindInt is given the value first and the position second, the reverse of bindString.
        // Every lookup in this class binds this way.
        acquire.bindInt(dayOfWeek, 2)
        val signal = CancellationSignal()
        val callable = AvailabilityQueryCallable(this, acquire, 5)
        val availability: AvailabilityEntity? =
            CoroutinesRoom.execute(db, false, signal, callable) as AvailabilityEntity?
        return availability
    }

    /** The slot of the parent's day that covers the given second of the day, if any. */
    suspend fun findAvailability(parentId: String, dayOfWeek: Int, secondOfDay: Int): AvailabilityEntity? {
        // The slot is half-open, and the second is bound twice, once for each placeholder. For a
        // slot from 32400 to 61200, second 32400 matches and 61200 does not. Disabled slots are
        // not filtered out here.
        val query = RoomSqlQuery.obtainQuery(4, "SELECT * FROM availabilities WHERE parent_id = ? AND day_of_week = ? AND from_sec_of_day <= ? AND ? < to_sec_of_day ORDER BY from_sec_of_day ASC LIMIT 1")
        query.bindString(1, parentId)
        query.bindInt(dayOfWeek, 2)
        query.bindInt(secondOfDay, 3)
        query.bindInt(secondOfDay, 4)
        return CoroutinesRoom.execute(db, false, CancellationSignal(), AvailabilityQueryCallable(this, query, 5)) as AvailabilityEntity?
    }

    /** The parent's earliest slot of the day. */
    suspend fun getAvailability(parentId: String, dayOfWeek: Int): AvailabilityEntity? = findFirstForDay(parentId, dayOfWeek)

    /** The next available day stored with the parent's earliest slot of the day. */
    suspend fun findNextAvailableDay(parentId: String, dayOfWeek: Int): Int? {
        // Only the next_available_day_of_week column of the earliest slot is read, through
        // callable kind 2.
        val query = RoomSqlQuery.obtainQuery(2, "SELECT next_available_day_of_week FROM availabilities WHERE parent_id = ? AND day_of_week = ? ORDER BY from_sec_of_day ASC LIMIT 1")
        query.bindString(1, parentId)
        query.bindInt(dayOfWeek, 2)
        return CoroutinesRoom.execute(db, false, CancellationSignal(), AvailabilityQueryCallable(this, query, 2)) as Int?
    }

    /** The id of an enabled slot of the parent's day that covers the given second, or null. */
    suspend fun isAvailableNow(itemId: String, current: Int, localTime: Int): Long? {
        // current is bound as the day of week, and localTime fills both second placeholders. With
        // no ORDER BY, the query does not fix which id comes back when enabled slots overlap.
        val query = RoomSqlQuery.obtainQuery(4, "SELECT id FROM availabilities WHERE parent_id = ? AND day_of_week = ? AND disabled = 0 AND from_sec_of_day <= ? AND ? < to_sec_of_day LIMIT 1")
        query.bindString(1, itemId)
        query.bindInt(current, 2)
        query.bindInt(localTime, 3)
        query.bindInt(localTime, 4)
        return CoroutinesRoom.execute(db, false, CancellationSignal(), AvailabilityQueryCallable(this, query, 3)) as Long?
    }
}
