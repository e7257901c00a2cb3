package loginui

/** What the email sign-in screen sends to LoginWithEmailViewModel.onEvent. */
sealed interface LoginEvent {
    data class EmailChanged(val email: String) : LoginEvent

    data class PasswordChanged(val password: String) : LoginEvent

    /** Sign in with the email and password typed in. */
    object SubmitWithEmail : LoginEvent

    /** Sign in with a Google ID token. */
    data class SubmitWithGoogle(val idToken: String) : LoginEvent

    /** Mail a sign-in link to the email typed in. */
    object SubmitWithMagicLink : LoginEvent

    /** Mail a password reset to the email typed in. */
    object ForgotPassword : LoginEvent
}
