/*
 * Suspend action that shows the given code in a snackbar and does nothing when the code is null.
 */
package app.redeem

import androidx.compose.material3.SnackbarHostState

class SubmitCodeSuspendLambda(private val code: String?, private val hostState: SnackbarHostState) {
    suspend fun invoke() {
        code?.let { code -> this.hostState.showSnackbar(code) }
    }
}
