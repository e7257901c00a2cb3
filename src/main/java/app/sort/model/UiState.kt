/*
 * Holds the sort items to render, defaulting to an empty list.
 */
package app.sort.model

data class UiState(
    val items: List<SortByUiItem> = emptyList()
)
