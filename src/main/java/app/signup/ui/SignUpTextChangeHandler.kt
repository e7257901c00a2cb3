/*
 * Adapts a text-field callback to SignUpViewModel events: mode 0 sends EmailChanged, 1 sends
 * PasswordChanged, and any other value sends ConfirmPasswordChanged.
 */
package app.signup.ui

import com.jalbenia.tech.auth.signup.SignUpViewModel

class SignUpTextChangeHandler(private val viewModel: SignUpViewModel, private val mode: Int) : (String) -> Unit {
    override fun invoke(it: String) {
        when (mode) {
            0 -> viewModel.onEvent(EmailChanged(it))
            1 -> viewModel.onEvent(PasswordChanged(it))
            else -> viewModel.onEvent(ConfirmPasswordChanged(it))
        }
    }
}
