// Adapter of the short helper name dbutil.CursorColumns: Room's getColumnIndexOrThrow
// (androidx.room.util.CursorUtil), as the decompiled raw queries call it.
package dbutil

import android.database.Cursor

object CursorColumns {
    @JvmStatic
    fun getColumnIndexOrThrow(cursor: Cursor, name: String): Int = androidx.room.util.getColumnIndexOrThrow(cursor, name)
}
