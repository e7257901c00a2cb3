// Adapter: Room's CursorUtil.getColumnIndexOrThrow under the name the compiled DAO callables use.
package cursors

import android.database.Cursor

object CursorUtil {
    @JvmStatic
    fun columnIndexOrThrow(cursor: Cursor, name: String): Int = androidx.room.util.getColumnIndexOrThrow(cursor, name)
}
