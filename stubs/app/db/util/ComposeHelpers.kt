// Adapter of the members of the merged bag app.db.util.ComposeHelpers (app/db/util/ComposeHelpers.kt, not
// built) that the compiled DAOs call: Room's StringUtil.appendPlaceholders followed by the query's tail,
// and DBUtil.query (a cursor over the query, copied into a window when asked).
package app.db.util

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteQuery

object ComposeHelpers {
    @JvmStatic
    fun appendIn(builder: StringBuilder, count: Int, tail: String): String {
        androidx.room.util.appendPlaceholders(builder, count)
        return builder.append(tail).toString()
    }

    @JvmStatic
    fun rawQueryCopyingWindow(db: RoomDatabase, query: SupportSQLiteQuery, maybeCopy: Boolean): Cursor =
        androidx.room.util.query(db, query, maybeCopy, null)
}
