// Adapter: Room's RoomSQLiteQuery under the package the compiled order query names it
// (app.callbacks): acquire takes one from Room's pool, release hands it back.
package app.callbacks

import androidx.sqlite.db.SupportSQLiteQuery

class RoomSQLiteQuery private constructor(val query: androidx.room.RoomSQLiteQuery) : SupportSQLiteQuery by query {
    fun bindString(index: Int, value: String) = query.bindString(index, value)

    fun release() = query.release()

    companion object {
        @JvmStatic
        fun acquire(sql: String, argCount: Int) = RoomSQLiteQuery(androidx.room.RoomSQLiteQuery.acquire(sql, argCount))
    }
}
