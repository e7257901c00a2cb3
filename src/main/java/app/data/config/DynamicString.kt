package app.data.config

/**
 * A [UiText] that represents a string that already is translated / formatted
 */
data class DynamicString(val value: String) : UiText()
