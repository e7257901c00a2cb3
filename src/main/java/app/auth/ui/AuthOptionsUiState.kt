/*
 * Immutable value holding loading and magic-link flags, optional error and success messages, the
 * email, its error flag and a timer.
 */
package app.auth.ui

import app.data.config.PlacesSnackMessage

data class AuthOptionsUiState(
    val isLoading: Boolean,
    val isWaitingForMagicLink: Boolean,
    val error: PlacesSnackMessage?,
    val success: PlacesSnackMessage?,
    val email: String,
    val isEmailError: Boolean,
    val timer: Long
)
