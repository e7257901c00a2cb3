// Adapter: Room's DBUtil.query (a cursor over the query, copied into a window when it may be
// partial) as the compiled order query calls it, without a cancellation signal.
package app.db.util

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteQuery

object DBUtil {
    @JvmStatic
    fun query(db: RoomDatabase, query: SupportSQLiteQuery, maybeCopy: Boolean): Cursor = androidx.room.util.query(db, query, maybeCopy, null)
}
