package app.ui.composables

import androidx.compose.ui.text.TextStyle
import app.data.config.UiText

/** One line of a price breakdown (checkout summary, order details): its label, amount text and style. */
data class AdjustmentRow(
    val title: UiText,
    val amount: String,
    val style: TextStyle,
    val kind: AdjustmentKind
)
