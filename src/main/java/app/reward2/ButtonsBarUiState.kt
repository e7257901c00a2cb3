/*
 * Titles for a primary and a secondary button, each defaulting to a fixed string resource.
 */
package app.reward2

import app.data.config.ResourceText
import app.data.config.UiText

data class ButtonsBarUiState(
    val primaryTitle: UiText = ResourceText(2131951951),
    val secondaryTitle: UiText = ResourceText(2131951947),
)
