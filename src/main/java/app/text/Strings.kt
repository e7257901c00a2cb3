package app.text

/** String helpers shared by generated toString implementations. */
object Strings {
    /** Appends the value and the closing character, then returns the text. */
    fun appendAndFinish(builder: StringBuilder, value: Int, end: Char): String =
        builder.append(value).append(end).toString()
}
