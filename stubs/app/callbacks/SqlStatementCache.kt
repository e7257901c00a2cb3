// Adapter: Room's SharedSQLiteStatement, as the compiled DAO statements extend it (SQL from createSql).
package app.callbacks

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

abstract class SqlStatementCache(database: RoomDatabase) : SharedSQLiteStatement(database) {
    abstract fun createSql(): String

    final override fun createQuery() = createSql()
}
