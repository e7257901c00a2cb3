// Adapter of the short name J3.F_2: Room's SharedSQLiteStatement; b = acquire (seen through P3.i_2),
// o = release of what b handed out.
package J3

import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement

typealias F_2 = SharedSQLiteStatement

fun SharedSQLiteStatement.b(): P3.i_2 = P3.i_2.of(acquire())

fun SharedSQLiteStatement.o(statement: SupportSQLiteStatement) = release(P3.i_2.unwrap(statement))
