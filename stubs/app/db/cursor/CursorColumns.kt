// Adapter: Room's cursor column lookup under the name the compiled address queries give it
// (app.db.cursor.CursorColumns); hands on to androidx.room.util.
package app.db.cursor

import android.database.Cursor

object CursorColumns {
    @JvmStatic
    fun getColumnIndexOrThrow(cursor: Cursor, name: String): Int = androidx.room.util.getColumnIndexOrThrow(cursor, name)
}
