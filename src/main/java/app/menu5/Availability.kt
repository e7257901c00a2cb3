/*
 * Bundles a display label with its text color and an availability flag.
 */
package app.menu5

import androidx.compose.ui.graphics.Color
import app.data.config.UiText

data class Availability(
    val text: UiText,
    val textColor: Color,
    val isAvailable: Boolean
)
