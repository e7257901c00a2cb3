/*
 * Submits sign-up: passes the state's email, password and confirmation to authRepository.register,
 * then sets isSuccess or responseError on the state.
 */
package app.signup.ui

import app.data.config.DynamicString
import com.jalbenia.tech.auth.signup.SignUpViewModel
import result2.ErrorResult
import result2.SuccessResult

suspend fun SignUpViewModel.signUpSubmitCoroutine() {
    mutableState.value.run {
        when (val response = authRepository.register(
            email = email.value,
            password = password.value,
            passwordConfirm = confirmPassword.value
        )) {
            is SuccessResult -> {
                // Copies the state read after register returns, not the run snapshot, so edits
                // made meanwhile are kept.
                mutableState.value = mutableState.value.copy(isSuccess = true)
            }

            is ErrorResult -> {
                mutableState.value = mutableState.value.copy(responseError = DynamicString(response.message))
            }
        }
    }
}
