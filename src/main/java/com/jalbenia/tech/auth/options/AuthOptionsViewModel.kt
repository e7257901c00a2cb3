/*
 * Offers sign-in choices and publishes their outcome as snack messages in AuthOptionsUiState.
 * startSignIn ignores calls while a sign-in is loading; otherwise it launches submitEmail on the
 * IO dispatcher. signIn runs the platform sign-in through signInService with an Activity,
 * exchanges the returned id token through tokenExchanger, and writes one error or one greeting in
 * a single state update. The optional job is cancelled when the ViewModel is cleared.
 */
package com.jalbenia.tech.auth.options

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.TokenLoginUseCaseImpl
import app.auth2.AuthRepository
import app.auth.ui.AuthOptionsUiState
import app.auth.ui.submitEmail
import app.signin.GoogleSignInManager as MultiTypeHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import result.ApiFailure
import signin.SignInCancelled
import signin.SignInError
import signin.SignInFailure
import signin.SignInSuccess
import app.data.config.DynamicString
import app.data.config.PlacesSnackMessage
import app.data.config.ResourceText

class AuthOptionsViewModel(
    private val signInService: MultiTypeHolder,
    private val tokenExchanger: TokenLoginUseCaseImpl,
    internal val authRepository: AuthRepository
) : ViewModel() {

    internal val mutableState: MutableStateFlow<AuthOptionsUiState> =
        MutableStateFlow(AuthOptionsUiState(false, false, null, null, "", false, 0L))
    val state: StateFlow<AuthOptionsUiState> = mutableState.asStateFlow()

    internal var lastAttemptMillis: Long = 0L
    internal var job: Job? = null

    fun startSignIn() {
        // The guard depends on signIn having already set isLoading, so a second tap during a
        // running sign-in does nothing.
        if (state.value.isLoading) {
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            submitEmail(this@AuthOptionsViewModel)
        }
    }

    /** Signs in through [activity], exchanges the token and publishes the outcome as snack messages. */
    suspend fun signIn(activity: Activity) {
        // Clearing error and success first keeps a message from an earlier attempt from showing
        // alongside the new one.
        mutableState.value = mutableState.value.copy(isLoading = true, error = null, success = null)
        val result = signInService.signIn(activity)
        // A token exchange that returns ApiFailure becomes an error with its message, and any
        // other exchange result means no error. A SignInFailure maps cancellation and SignInError
        // to their own texts and every other failure to a fixed resource text. Any other sign-in
        // result leaves no error.
        val error = if (result is SignInSuccess) {
            val tokenResult = tokenExchanger.loginWithToken(result.credential.idToken)
            if (tokenResult is ApiFailure) {
                PlacesSnackMessage(DynamicString(tokenResult.message), true)
            } else {
                null
            }
        } else if (result is SignInFailure) {
            PlacesSnackMessage(
                when (result) {
                    is SignInCancelled -> ResourceText(2131951657)
                    is SignInError -> DynamicString(result.message)
                    else -> ResourceText(2131951660)
                },
                true
            )
        } else {
            null
        }
        // Loading ends in a single write, so the error and the message reach observers together.
        // The greeting is shown only when sign-in and the token exchange both succeed.
        mutableState.value = mutableState.value.copy(
            isLoading = false,
            error = error,
            success = if (result is SignInSuccess && error == null) {
                PlacesSnackMessage(DynamicString("Signed in as ".plus(result.credential.displayName)), false)
            } else {
                null
            }
        )
    }

    override fun onCleared() {
        super.onCleared()
        // job may be null, in which case there is nothing to cancel.
        job?.cancel()
    }
}
