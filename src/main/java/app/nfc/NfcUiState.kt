package app.nfc

/** The NFC sheet: scanning until a tag is read, then success or the message to show. */
data class NfcUiState(
    val isScanning: Boolean = true,
    val isSuccess: Boolean? = null,
    val message: String? = null,
)
