package app.auth.ui

import androidx.compose.material3.SnackbarHostState

/**
 * Calls [onAlreadySet] when the state already holds a result, otherwise shows a non-empty [text].
 */
class SubmitIfNotEmptyCoroutine(
    private val uiState: AuthOptionsUiState,
    private val onAlreadySet: () -> Unit,
    private val text: String,
    private val store: SnackbarHostState,
) {
    /**
     * An existing success wins; an empty text shows nothing. showSnackbar suspends until the
     * snackbar is dismissed.
     */
    suspend fun run() {
        if (uiState.success != null) {
            onAlreadySet.invoke()
        } else {
            if (text.length > 0) {
                store.showSnackbar(text)
            }
        }
    }
}
