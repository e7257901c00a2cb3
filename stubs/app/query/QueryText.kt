// Adapter: app.query.QueryText stands for Room's StringUtil as the compiled DAOs call it: a builder
// started with the query's head, and one placeholder per key followed by the query's tail.
package app.query

object QueryText {
    @JvmStatic
    fun startBuilder(head: String): StringBuilder = StringBuilder(head)

    @JvmStatic
    fun appendPlaceholders(builder: StringBuilder, count: Int, tail: String): String {
        androidx.room.util.appendPlaceholders(builder, count)
        return builder.append(tail).toString()
    }
}
