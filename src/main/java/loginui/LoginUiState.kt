package loginui

import app.data.config.FormField
import app.data.config.UiText

/**
 * The email sign-in screen: both fields, whether a request runs, and its outcome. [loginResult] is
 * set once the user is signed in; [error] holds the message of a failed request and [message] the
 * answer to a mailed link, sent to [linkSentTo].
 */
data class LoginUiState(
    val email: FormField,
    val password: FormField,
    val isLoading: Boolean,
    val loginResult: Any?,
    val error: UiText?,
    val message: UiText?,
    val linkSentTo: String?
)
