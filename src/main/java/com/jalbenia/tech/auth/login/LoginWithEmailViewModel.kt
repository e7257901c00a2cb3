/*
 * Drives an email sign-in form. Each LoginEvent from the screen either revalidates one field into
 * mutableState or launches a request on the injected dispatcher. Requests start with startRequest,
 * which sets isLoading and clears the last error and message. Sign-in results then go through
 * finishLogin, while email-link results write message and linkSentTo directly. Every change is a
 * copy of the single LoginUiState in mutableState, which screens read through state or its alias
 * uiState.
 */
package com.jalbenia.tech.auth.login

import androidx.lifecycle.viewModelScope
import auth.LoginUseCase
import app.auth2.AuthRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import loginui.LoginEvent
import loginui.LoginUiState
import app.data.config.FormField
import app.validation.FormValidators
import app.data.config.DynamicString
import result.ApiFailure
import result.ResultSuccess
import result2.ErrorResult
import result2.SuccessResult

class LoginWithEmailViewModel(
    private val authRepository: AuthRepository,
    private val dispatcher: CoroutineDispatcher,
    private val loginConfig: LoginUseCase
) : FormValidators() {

    /**
     * Starts with empty email and password fields and no errors, not loading, and every remaining
     * slot null.
     */
    private val mutableState: MutableStateFlow<LoginUiState> =
        MutableStateFlow(
            LoginUiState(FormField("", null), FormField("", null), false, null, null, null, null)
        )

    val state: StateFlow<LoginUiState> = mutableState.asStateFlow()

    /** The screen's name for [state]. */
    val uiState: StateFlow<LoginUiState> get() = state

    fun getCurrentState() = mutableState.value

    fun onEvent(event: LoginEvent) {
        when (event) {
            is LoginEvent.EmailChanged -> updateEmail(event.email)

            is LoginEvent.PasswordChanged -> {
                // validatePassword yields the value and its error, if any, and FormField.of stores
                // both, so the field keeps what was typed even when it is invalid.
                val (value, error) = FormValidators.validatePassword(event.password)
                mutableState.value =
                    mutableState.value.copy(password = FormField.of(value, error))
            }

            is LoginEvent.SubmitWithEmail -> viewModelScope.launch(dispatcher) {
                // The email and password are read from the snapshot taken while the request is
                // marked as running.
                val current = startRequest()
                finishLogin(loginConfig.loginWithEmail(current.email.value, current.password.value))
            }

            is LoginEvent.SubmitWithGoogle -> viewModelScope.launch(dispatcher) {
                // The snapshot is not needed here because the Google id token comes from the event
                // itself.
                startRequest()
                finishLogin(authRepository.loginWithGoogle(event.idToken))
            }

            is LoginEvent.SubmitWithMagicLink, is LoginEvent.ForgotPassword -> viewModelScope.launch(dispatcher) {
                val email = startRequest().email.value
                // ForgotPassword uses sendLoginEmail and SubmitWithMagicLink uses
                // sendLoginEmailWithType; both get the stored email value.
                val sent = if (event is LoginEvent.ForgotPassword) authRepository.sendLoginEmail(email) else authRepository.sendLoginEmailWithType(email)
                // On success, resultData becomes the message shown, and linkSentTo records which
                // address the link went to.
                when (val result = sent) {
                    is SuccessResult -> mutableState.value = mutableState.value.copy(
                        isLoading = false,
                        message = DynamicString(result.resultData as String),
                        linkSentTo = email
                    )
                    is ErrorResult -> mutableState.value =
                        mutableState.value.copy(isLoading = false, error = DynamicString(result.message))
                }
            }
        }
    }

    /** Marks a request as running and clears the last outcome; returns the form as it is now. */
    private fun startRequest(): LoginUiState {
        mutableState.value = mutableState.value.copy(isLoading = true, error = null, message = null)
        return mutableState.value
    }

    /** Publishes a sign-in outcome: ResultSuccess or SuccessResult signs in, a failure shows its message. */
    private fun finishLogin(result: Any) {
        // Only ApiFailure and ErrorResult count as failures; any other result falls to else and
        // sets loginResult to ResultSuccess. Every branch clears isLoading.
        mutableState.value = when (result) {
            is ApiFailure -> mutableState.value.copy(isLoading = false, error = DynamicString(result.message))
            is ErrorResult -> mutableState.value.copy(isLoading = false, error = DynamicString(result.message))
            else -> mutableState.value.copy(isLoading = false, loginResult = ResultSuccess)
        }
    }

    /** Validates and stores the email; returns the value only when it is valid. */
    fun updateEmail(email: String): String {
        // For example, an input that fails validation is still stored with its error, and the
        // method then returns an empty string instead of the value.
        val (value, error) = FormValidators.validateEmail(email)
        mutableState.value =
            getCurrentState().copy(email = FormField.of(value, error))
        return if (error != null) {
            ""
        } else {
            value
        }
    }
}
