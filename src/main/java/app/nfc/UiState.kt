/*
 * Defaults describe an idle state: not loading, no error, success unset.
 */
package app.nfc

data class UiState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val success: Boolean? = null
)
