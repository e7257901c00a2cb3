// Adapter: J3.o_2 stands for Room's EntityInsertionAdapter with the short names of the compiled
// code: e() gives the SQL, u(statement, entity) binds. The compiled code also uses it as the update
// half of an upsert, so it can run its statement once per entity (handle).
package J3

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

abstract class o_2(val roomDatabase: RoomDatabase) : androidx.room.EntityInsertionAdapter<Any?>(roomDatabase) {
    abstract fun e(): String

    abstract fun u(statement: P3.i_2, entity: Any?)

    final override fun createQuery() = e()

    final override fun bind(statement: SupportSQLiteStatement, entity: Any?) = u(P3.i_2.of(statement), entity)
}
