// Adapter: Room's SharedSQLiteStatement, as the compiled DAO statements extend it (SQL from createSql);
// through J3.F_2 it also has the short names b/o the compiled Java callables use.
package app.callbacks

import androidx.room.RoomDatabase

abstract class SqlStatementCache(database: RoomDatabase) : J3.F_2(database) {
    abstract fun createSql(): String

    final override fun createQuery() = createSql()

    /** Hands back a statement acquired through the SqlStatement view. */
    fun release(statement: sql.SqlStatement) = release(statement.statement)

    companion object {
        /** Room's DBUtil.query, as the compiled loaders call it on this name. */
        @JvmStatic
        fun rawQueryCopyingWindow(db: RoomDatabase, query: androidx.sqlite.db.SupportSQLiteQuery, maybeCopy: Boolean): android.database.Cursor =
            androidx.room.util.query(db, query, maybeCopy, null)
    }
}
