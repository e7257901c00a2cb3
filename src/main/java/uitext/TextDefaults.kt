package uitext

import app.data.config.DynamicString
import app.data.config.UiText

/** Shared UiText values. */
object TextDefaults {
    /** No text. */
    val empty: UiText = DynamicString("")
}
