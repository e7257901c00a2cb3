// Adapter of the name strings.ToStringHelper: Room's StringUtil as the compiled relation loaders
// call it: newBuilder starts the SQL text, closeWithPlaceholders appends one "?" per key and the
// tail (the same as app.query.QueryText, which it hands on to).
package strings

import app.query.QueryText

object ToStringHelper {
    @JvmStatic
    fun newBuilder(prefix: String): StringBuilder = QueryText.startBuilder(prefix)

    @JvmStatic
    fun closeWithPlaceholders(builder: StringBuilder, count: Int, tail: String): String = QueryText.appendPlaceholders(builder, count, tail)
}
