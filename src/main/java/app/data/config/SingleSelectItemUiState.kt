/*
 * One single-select option; selection is set by matching its id.
 */
package app.data.config

data class SingleSelectItemUiState(
    val id: String,
    val name: UiText,
    val isSelected: Boolean
)
