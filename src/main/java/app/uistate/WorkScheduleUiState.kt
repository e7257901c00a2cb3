/*
 * Holds one schedule row: left text with its colour, and optional right resource text.
 */
package app.uistate

import androidx.compose.ui.graphics.Color
import app.data.config.ResourceText
import app.data.config.UiText

data class WorkScheduleUiState (
    val leftText: UiText,
    val leftTextColor: Color,
    val rightText: ResourceText?,
    )
