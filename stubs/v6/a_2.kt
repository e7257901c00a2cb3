// Adapter for Room's RoomSQLiteQuery.acquire under its short name (an R8-merged bag; the
// short form takes the argument count first): r(argCount, sql) = RoomSQLiteQuery.acquire(sql, argCount).
package v6

import androidx.room.RoomSQLiteQuery

object a_2 {
    @JvmStatic
    fun r(argCount: Int, sql: String): RoomSQLiteQuery = RoomSQLiteQuery.acquire(sql, argCount)
}
