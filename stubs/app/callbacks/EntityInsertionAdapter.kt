// Adapter: the compiled DAO insert adapters extend this; it is Room's EntityInsertionAdapter with
// the bind step taking the SqlStatement view (sql.SqlStatement).
package app.callbacks

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import sql.SqlStatement

abstract class EntityInsertionAdapter(val roomDatabase: RoomDatabase) : androidx.room.EntityInsertionAdapter<Any?>(roomDatabase) {
    /** The SQL under the name some compiled adapters give it (others override createQuery). */
    open fun createSql(): String = throw UnsupportedOperationException("the adapter overrides createQuery")

    public override fun createQuery(): String = createSql()

    fun insertAll(items: Iterable<Any?>) = insert(items)

    abstract fun bind(statement: SqlStatement, item: Any?)

    public final override fun bind(statement: SupportSQLiteStatement, entity: Any?) = bind(SqlStatement(statement), entity)
}
