package app.data.config

/** Texts a screen shows before it has anything to say. */
object DynamicStrings {
    val DEFAULT: UiText = DynamicString("")
}
