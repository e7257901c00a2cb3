// Adapter: Room's RoomSQLiteQuery as the compiled DAO queries name it (RoomSqlQuery): obtainQuery
// acquires one from Room's pool (argument count first), bindInt takes the value first, release
// hands it back.
package app.callbacks

import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery

class RoomSqlQuery private constructor(val query: RoomSQLiteQuery) : SupportSQLiteQuery by query {
    fun bindString(index: Int, value: String) = query.bindString(index, value)

    fun bindInt(value: Int, index: Int) = query.bindLong(index, value.toLong())

    fun bindLong(value: Long, index: Int) = query.bindLong(index, value)

    fun release() = query.release()

    /** release under the short name the compiled filter queries call (J3.D_2.g). */
    fun g() = query.release()

    companion object {
        /** Room's pool of queries by argument count (read by the compiled relation loaders). */
        @JvmField
        val queryPool = RoomSQLiteQuery.queryPool

        @JvmStatic
        fun obtainQuery(argCount: Int, sql: String) = RoomSqlQuery(RoomSQLiteQuery.acquire(sql, argCount))

        /** Room's RoomSQLiteQuery.copyFrom: a pooled copy of a raw query and its arguments. */
        @JvmStatic
        fun copyOf(query: SupportSQLiteQuery) = RoomSqlQuery(RoomSQLiteQuery.copyFrom(query))

        /** Room's StringUtil.appendPlaceholders, the count first. */
        @JvmStatic
        fun appendPlaceholders(count: Int, builder: StringBuilder) = androidx.room.util.appendPlaceholders(builder, count)
    }
}
