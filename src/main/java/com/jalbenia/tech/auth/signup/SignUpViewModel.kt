/*
 * Keeps a sign-up form of email, password and confirmation in one SignUpUiState flow. Each change
 * event validates its field and stores it as a copy of the state. The confirmation must also match
 * the password stored at that moment. Submit launches signUpSubmitCoroutine on the IO dispatcher,
 * and the internal mutableState alias lets module code outside the class write the same flow.
 */
package com.jalbenia.tech.auth.signup

import androidx.lifecycle.viewModelScope
import app.auth2.AuthRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.signup.ui.SignUpEvent
import app.signup.ui.EmailChanged
import app.signup.ui.PasswordChanged
import app.signup.ui.ConfirmPasswordChanged
import app.signup.ui.confirmPassword
import app.signup.ui.signUpSubmitCoroutine
import app.signup.ui.SignUpUiState
import app.data.config.DynamicString
import app.data.config.FormField
import app.validation.FormValidators

class SignUpViewModel(
    internal val authRepository: AuthRepository
) : FormValidators() {

    /**
     * Starts with three empty fields without errors, both flags false, and no outcome.
     */
    private val mutableState1 = MutableStateFlow(
        SignUpUiState(FormField("", null), FormField("", null), FormField("", null), false, false, null)
    )
    val state = mutableState1.asStateFlow()

    internal val mutableState get() = mutableState1

    fun onEvent(event: SignUpEvent) {
        when (event) {
            is EmailChanged -> {
                val (value, error) = FormValidators.validateEmail(event.email)
                mutableState1.value = mutableState1.value.copy(email = FormField.of(value, error))
            }

            is PasswordChanged -> {
                val (value, error) = FormValidators.validatePassword(event.password)
                mutableState1.value = mutableState1.value.copy(password = FormField.of(value, error))
            }

            is ConfirmPasswordChanged -> {
                // The match is checked only when the confirmation changes, against the password as
                // stored then; a validation error on the confirmation takes precedence over the
                // mismatch message.
                var (value, error) = FormValidators.validatePassword(event.confirmPassword)
                // A valid confirmation must also equal the entered password
                if (error == null && value != mutableState1.value.password.value) {
                    error = DynamicString("Password does not match")
                }
                mutableState1.value =
                    mutableState1.value.copy(confirmPassword = FormField.of(value, error))
            }

            is SignUpEvent.Submit -> viewModelScope.launch(Dispatchers.IO) { signUpSubmitCoroutine() }

        }
    }

}
