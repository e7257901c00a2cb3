package app.search.ui

import app.data.config.UiText

/**
 * command is nullable, so consumers must handle a state with no command.
 */
data class CurrentLocationUiState(
    val isLoading: Boolean,
    val isSuccess: Boolean,
    val isSelected: Boolean,
    val title: UiText,
    val subTitle: UiText,
    val command: LocationCommand?,
)
