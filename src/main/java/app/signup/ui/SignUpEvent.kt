package app.signup.ui

/**
 * What the sign-up screen sends to SignUpViewModel.onEvent: a field change, or Submit.
 */
sealed interface SignUpEvent {
    object Submit : SignUpEvent
}

/** The confirmation text, under the name SignUpViewModel reads. */
val ConfirmPasswordChanged.confirmPassword: String get() = password
