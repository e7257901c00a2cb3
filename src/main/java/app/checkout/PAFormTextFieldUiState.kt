/*
 * Immutable UI state for a form text field: the text it shows and whether it shows an error.
 */
package app.checkout

import app.data.config.UiText

data class PAFormTextFieldUiState(
    val value: UiText,
    val isError: Boolean,
)
