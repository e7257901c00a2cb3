/*
 * Validates the entered email and asks the repository to send a login link. On success it sets a
 * resend deadline 30 seconds ahead and runs the countdown in the view model's scope. Each state
 * write copies the current value, so any field it does not name is kept.
 */
package app.auth.ui

import androidx.lifecycle.viewModelScope
import app.patterns.EmailPatterns
import app.data.config.DynamicString
import app.data.config.PlacesSnackMessage
import com.jalbenia.tech.auth.options.AuthOptionsViewModel
import kotlinx.coroutines.launch
import result2.ErrorResult
import result2.SuccessResult

suspend fun submitEmail(viewModel: AuthOptionsViewModel) {
    val email = viewModel.state.value.email
    val isValid = EmailPatterns.emailAddress.matcher(email).matches()
    // Loading is shown only for a valid address; an invalid one sets the error flag and returns
    // before any request.
    viewModel.mutableState.value = viewModel.mutableState.value.copy(
        isLoading = isValid,
        isEmailError = !isValid
    )
    if (!isValid) {
        return
    }
    when (val result = viewModel.authRepository.sendLoginEmailWithType(email)) {
        is SuccessResult -> {
            result.resultData
            // Resending is blocked for 30 seconds after a successful request
            val lastAttemptTime = System.currentTimeMillis() + 30 * 1000
            viewModel.lastAttemptMillis = lastAttemptTime
            viewModel.mutableState.value =
                viewModel.mutableState.value.copy(
                    isLoading = false,
                    isWaitingForMagicLink = true,
                    timer = 30
                )
            // Cancelling the previous countdown leaves a single job writing the timer when the
            // link is sent again.
            viewModel.job?.cancel()
            viewModel.job = viewModel.viewModelScope.launch {
                resendCountdown(viewModel)
            }
        }

        is ErrorResult -> {
            // Repository failures become a snack message carrying the result's message text.
            viewModel.mutableState.value = viewModel.mutableState.value.copy(
                isLoading = false,
                error = PlacesSnackMessage(DynamicString(result.message), true)
            )
        }
    }
}
