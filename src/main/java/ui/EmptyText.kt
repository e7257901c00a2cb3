package ui

import app.data.config.DynamicStrings
import app.data.config.UiText

/** A text with nothing to show (a screen's message while there is none). */
val EmptyText: UiText = DynamicStrings.DEFAULT
