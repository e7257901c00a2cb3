package availability

import androidx.compose.ui.graphics.Color
import app.data.config.UiText

/** What the select-menu screen shows for one order type: the line of text, its colour, and whether the type can be ordered. */
data class AvailabilityInfo(
    val text: UiText,
    val color: Color,
    val isAvailable: Boolean,
)
