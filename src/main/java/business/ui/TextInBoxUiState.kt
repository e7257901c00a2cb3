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
    /** A one-text chip in [color] (the food list's spicy and vegetarian chips). */
    constructor(text: UiText, color: Color, type: SpicyKind = SpicyKind.SpicyLevel) : this(text, emptyList(), color, type)

    /** A chip of several texts (the food list's nutrition chips). */
    constructor(items: List<UiText>, type: SpicyKind) : this(EmptyUiText, items, Color.Unspecified, type)
}
