// Adapter: P3.i_2 stands for androidx.sqlite.db.SupportSQLiteStatement under the short member
// names the compiled DAO code calls: j = bindString, u = bindLong (value first), n = bindNull,
// o = bindDouble, c = executeUpdateDelete, g = release of the statement's query (no-op here).
package P3

import androidx.sqlite.db.SupportSQLiteStatement

interface i_2 : SupportSQLiteStatement {
    fun j(index: Int, value: String) = bindString(index, value)
    fun u(value: Long, index: Int) = bindLong(index, value)
    fun n(index: Int) = bindNull(index)
    fun o(index: Int, value: Double) = bindDouble(index, value)
    fun c(): Int = executeUpdateDelete()

    companion object {
        @JvmStatic
        fun of(statement: SupportSQLiteStatement): i_2 = statement as? i_2 ?: Wrapped(statement)

        /** The statement [of] wrapped (a SharedSQLiteStatement takes back only its own statement). */
        @JvmStatic
        fun unwrap(statement: SupportSQLiteStatement): SupportSQLiteStatement = (statement as? Wrapped)?.statement ?: statement
    }

    class Wrapped(val statement: SupportSQLiteStatement) : i_2, SupportSQLiteStatement by statement
}
