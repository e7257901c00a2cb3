/*
 * A selectable cashback option's label and its selected flag.
 */
package cashback.widget

import app.data.config.UiText

data class CashbackOptionUiState(
    val text: UiText,
    val isSelected: Boolean
)
