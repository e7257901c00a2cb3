// Adapter: Room's EntityDeletionOrUpdateAdapter, as the compiled DAO update/delete adapters extend
// it: the SQL comes from createSql, the bind step takes the SqlStatement view; v(entity) = handle.
package app.callbacks

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import sql.SqlStatement

abstract class EntityStatementAdapter(database: RoomDatabase) : EntityDeletionOrUpdateAdapter<Any?>(database) {
    abstract fun createSql(): String

    abstract fun bind(statement: SqlStatement, item: Any?)

    final override fun createQuery() = createSql()

    final override fun bind(statement: SupportSQLiteStatement, entity: Any?) = bind(SqlStatement(statement), entity)

    fun v(entity: Any?): Int = handle(entity)
}
