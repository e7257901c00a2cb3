// Adapter of the short name J3.F_2: Room's SharedSQLiteStatement; b = acquire (seen through P3.i_2),
// o = release of what b handed out. A class (not a typealias) so that the compiled Java DAO code,
// which names J3.F_2 and calls b()/o() on it, sees it too; app.callbacks.SqlStatementCache extends it.
package J3

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement

abstract class F_2(database: RoomDatabase) : SharedSQLiteStatement(database) {
    fun b(): P3.i_2 = P3.i_2.of(acquire())

    fun o(statement: SupportSQLiteStatement) = release(P3.i_2.unwrap(statement))
}

fun SharedSQLiteStatement.b(): P3.i_2 = P3.i_2.of(acquire())

fun SharedSQLiteStatement.o(statement: SupportSQLiteStatement) = release(P3.i_2.unwrap(statement))
