// Adapter: Room's CursorUtil under the package the compiled DAO queries name (app.db.cursor):
// getColumnIndexOrThrow, and getColumnIndex (-1 when the cursor has no such column).
package app.db.cursor

import android.database.Cursor

object CursorUtil {
    @JvmStatic
    fun getColumnIndexOrThrow(cursor: Cursor, name: String): Int = androidx.room.util.getColumnIndexOrThrow(cursor, name)

    @JvmStatic
    fun getColumnIndex(cursor: Cursor, name: String): Int = androidx.room.util.getColumnIndex(cursor, name)
}
