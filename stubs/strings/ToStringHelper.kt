// Adapter of the name strings.ToStringHelper: Room's StringUtil as the compiled relation loaders
// call it: newBuilder starts the SQL text, closeWithPlaceholders appends one "?" per key and the
// tail (the same as app.db.util.ComposeHelpers.appendIn).
package strings

import androidx.room.util.appendPlaceholders

object ToStringHelper {
    @JvmStatic
    fun newBuilder(prefix: String): StringBuilder = StringBuilder(prefix)

    @JvmStatic
    fun closeWithPlaceholders(builder: StringBuilder, count: Int, tail: String): String {
        appendPlaceholders(builder, count)
        return builder.append(tail).toString()
    }
}
