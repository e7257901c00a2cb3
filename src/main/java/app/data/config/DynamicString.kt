package app.data.config

/**
 * A [UiText] that represents a string that already is translated / formatted
 */
data class DynamicString(val value: String) : UiText() {
    companion object {
        /** A text given by a string resource and its format arguments (a [ResourceText]). */
        fun Resource(resId: Int, args: Array<Any>): UiText = ResourceText(resId, *args)

        /** A text that is already the words to show. */
        fun Text(value: String): UiText = DynamicString(value)
    }
}
