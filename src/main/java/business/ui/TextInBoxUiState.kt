package business.ui

import androidx.compose.ui.graphics.Color
import app.data.config.EmptyUiText
import app.data.config.UiText

/**
 * The defaults give an empty state: empty text, no texts, unspecified colour and the SpicyLevel
 * kind.
 */
data class TextInBoxUiState(
    val text: UiText = EmptyUiText,
    val texts: List<UiText> = emptyList(),
    val textColor: Color = Color.Unspecified,
    val type: SpicyKind = SpicyKind.SpicyLevel
) {
}
