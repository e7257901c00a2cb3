package uitext

import app.data.config.DynamicString
import app.data.config.UiText

/** The texts the checkout summary builds from plain strings. */
object UiTexts {
    val Empty: UiText = TextDefaults.empty
    fun dynamic(value: String): UiText = DynamicString(value)
}
