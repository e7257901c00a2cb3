// Adapter of the short name a.a_2 (an R8-merged bag): A = Room's CursorUtil.getColumnIndex,
// B = CursorUtil.getColumnIndexOrThrow.
package a

import android.database.Cursor
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow

object a_2 {
    @JvmStatic
    fun A(cursor: Cursor, name: String): Int = getColumnIndex(cursor, name)

    @JvmStatic
    fun B(cursor: Cursor, name: String): Int = getColumnIndexOrThrow(cursor, name)
}
