package app.externalservices.ui

import app.data.config.UiText

// region UiState classes
internal data class ExternalServiceUiState(
    val icon: Int,
    val name: UiText,
    val url: String
)
// endregion
