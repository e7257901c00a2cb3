package nfcintent

import android.content.Intent
import app.nfc.parseNfcIntent
import app.ui.util2.ComposeUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.getAndUpdate

/**
 * Hands an NDEF-discovered intent that reached MainActivity on to whoever reads NFC tags (the NFC
 * sheet). The latest intent is kept until it is taken.
 */
object NfcIntentHandler {
    private val pending = MutableStateFlow<Intent?>(null)

    /** The NDEF intent waiting to be read, if any (MainScaffold hands it to the NFC flow). */
    val pendingIntent: StateFlow<Intent?> get() = pending

    @JvmStatic
    fun setIntentFromOnNewIntent(intent: Intent) {
        // The NFC sheet's tag delivery (app.nfc.NfcTagDeliveryAction) reads the tag and message:
        // cached before the intent is published, so whoever takes the intent finds them.
        ComposeUtils.cachedLottieSpec = parseNfcIntent(intent)
        pending.value = intent
    }

    /** Returns the pending intent, if any, and clears it. */
    @JvmStatic
    fun takeIntent(): Intent? = pending.getAndUpdate { null }
}
