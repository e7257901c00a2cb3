// Adapter: the compiled DAO insert/update adapters bind their values through this view of Room's
// androidx.sqlite.db.SupportSQLiteStatement (the decompiled code names it under several packages;
// bindLong takes the value first, the parameter index second).
package sql

import androidx.sqlite.db.SupportSQLiteStatement

class SqlStatement(val statement: SupportSQLiteStatement) {
    fun bindLong(value: Long, index: Int) = statement.bindLong(index, value)
    fun bindString(index: Int, value: String) = statement.bindString(index, value)
    fun bindText(index: Int, value: String) = statement.bindString(index, value)
    fun bindDouble(index: Int, value: Double) = statement.bindDouble(index, value)
    fun bindNull(index: Int) = statement.bindNull(index)
    fun executeUpdateDelete() = statement.executeUpdateDelete()

    // The same members under the short names (see P3.i_2).
    fun j(index: Int, value: String) = statement.bindString(index, value)
    fun u(value: Long, index: Int) = statement.bindLong(index, value)
    fun n(index: Int) = statement.bindNull(index)
    fun o(index: Int, value: Double) = statement.bindDouble(index, value)
}
