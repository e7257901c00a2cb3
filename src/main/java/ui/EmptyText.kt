package ui

import app.data.config.DynamicString
import app.data.config.UiText

/** A text with nothing to show (a screen's message while there is none). */
val EmptyText: UiText = DynamicString("")
