/*
 * A titled single-select list holding its options and their selection flags.
 */
package app.data.config

data class SingleSelectWidgetState(
    val title: UiText,
    val items: List<SingleSelectItemUiState>
)
