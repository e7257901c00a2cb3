package app.delete.model

import deletion.ParsedTag
import com.jalbenia.tech.profile.settings.personal.delete.account.DeleteAccountViewModel
import kotlinx.coroutines.delay
import result.ResultSuccess

// Runs only from the initial state: shows progress, then publishes the outcome after a short pause.
suspend fun deleteAccountCoroutine(viewModel: DeleteAccountViewModel) {
    val deleteState = viewModel._deleteState
    // Leaves deleteState untouched unless deleteAction is ParsedTag.
    if (viewModel.deleteAction.value != ParsedTag) return
    deleteState.value = AwardResponse
    val result = viewModel.authDataSource.deleteAccount()
    delay(1_500)                              // delayMs = 1500L
    // Any result other than ResultSuccess, published after the pause, yields false.
    deleteState.value = LargeCompositeRecord(result is ResultSuccess)
}
