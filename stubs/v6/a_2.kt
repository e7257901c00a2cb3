// Adapter for Room's RoomSQLiteQuery.acquire under its short name (an R8-merged bag; the
// short form takes the argument count first): r(argCount, sql) = RoomSQLiteQuery.acquire(sql, argCount);
// s(count, builder) = StringUtil.appendPlaceholders(builder, count).
package v6

import androidx.room.RoomSQLiteQuery

object a_2 {
    @JvmStatic
    fun r(argCount: Int, sql: String): RoomSQLiteQuery = RoomSQLiteQuery.acquire(sql, argCount)

    @JvmStatic
    fun s(count: Int, builder: StringBuilder) = androidx.room.util.appendPlaceholders(builder, count)
}
