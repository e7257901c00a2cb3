/*
 * Immutable sign-up screen state: form fields, loading and success flags, and optional error text.
 */
package app.signup.ui

import app.data.config.FormField
import app.data.config.UiText

data class SignUpUiState(
    val email: FormField,
    val password: FormField,
    val confirmPassword: FormField,
    val isLoading: Boolean,
    val isSuccess: Boolean,
    val responseError: UiText?,
)
