package app.text

/** Thin adapter: the app's name for Kotlin's String.toIntOrNull, as the Java activities call it. */
object StringUtils {
    @JvmStatic
    fun parseIntOrNull(text: String): Int? = text.toIntOrNull()
}
