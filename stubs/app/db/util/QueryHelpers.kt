// Thin adapter: app.db.util.QueryHelpers stands for Room's query helpers (StringUtil.appendPlaceholders,
// RoomSQLiteQuery.acquire), in the argument order the code passes.
package app.db.util

import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders as roomAppendPlaceholders

object QueryHelpers {
    fun appendPlaceholders(count: Int, builder: StringBuilder) = roomAppendPlaceholders(builder, count)

    fun acquire(argCount: Int, sql: String): RoomSQLiteQuery = RoomSQLiteQuery.acquire(sql, argCount)
}
