/*
 * Holds one sort option for display: its id, text and selection flag.
 */
package app.sort.model

import app.data.config.UiText

data class SortByUiItem(val id: Int, val uiText: UiText, val isSelected: Boolean)
