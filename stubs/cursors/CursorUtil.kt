// Adapter: Room's CursorUtil.getColumnIndexOrThrow and getColumnIndex (also as columnIndexOf) under the names the compiled DAO callables use.
package cursors

import android.database.Cursor

object CursorUtil {
    @JvmStatic
    fun columnIndexOrThrow(cursor: Cursor, name: String): Int = androidx.room.util.getColumnIndexOrThrow(cursor, name)

    @JvmStatic
    fun columnIndex(cursor: Cursor, name: String): Int = androidx.room.util.getColumnIndex(cursor, name)

    @JvmStatic
    fun columnIndexOf(cursor: Cursor, name: String): Int = columnIndex(cursor, name)
}
