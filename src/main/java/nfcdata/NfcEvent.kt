package nfcdata

/** What reading an NFC tag gave NfcViewModel. */
sealed interface NfcEvent

/** The tap was accepted by the backend. */
data object NfcSuccess : NfcEvent

/** The tag could not be used; [message] says why. */
data class NfcError(val message: String) : NfcEvent
