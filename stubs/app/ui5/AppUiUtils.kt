// Adapter of the member of the merged bag app.ui5.AppUiUtils (app/ui5/AppUiUtils.kt, not built) that
// the compiled DAO queries call: Room's RoomSQLiteQuery.acquire (argument count first), as RoomSqlQuery;
// appendPlaceholders is Room's StringUtil.appendPlaceholders (the count first).
package app.ui5

import app.callbacks.RoomSqlQuery

object AppUiUtils {
    @JvmStatic
    fun obtainQuery(argCount: Int, sql: String): RoomSqlQuery = RoomSqlQuery.obtainQuery(argCount, sql)

    @JvmStatic
    fun appendPlaceholders(count: Int, builder: StringBuilder) = RoomSqlQuery.appendPlaceholders(count, builder)
}
