// Adapter of the short name Ih.I_2 (an R8-merged bag): L = Room's DBUtil.query (no cancellation signal).
package Ih

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteQuery

object I_2 {
    @JvmStatic
    fun L(db: RoomDatabase, query: SupportSQLiteQuery, maybeCopy: Boolean): Cursor = query(db, query, maybeCopy, null)
}
