/*
 * Counts down the resend wait by writing the whole seconds left until lastAttemptMillis into the
 * view model's state, once per second.
 */
package app.auth.ui

import com.jalbenia.tech.auth.options.AuthOptionsViewModel
import kotlinx.coroutines.delay

suspend fun resendCountdown(viewModel: AuthOptionsViewModel) {
    var remaining = viewModel.lastAttemptMillis - System.currentTimeMillis()
    while (remaining >= 0) {
        remaining = viewModel.lastAttemptMillis - System.currentTimeMillis()
        // The timer holds whole seconds, so 29,400 ms left is published as 29.
        viewModel.mutableState.value = viewModel.mutableState.value.copy(
            timer = remaining / 1000
        )
        delay(1000)
    }
}
