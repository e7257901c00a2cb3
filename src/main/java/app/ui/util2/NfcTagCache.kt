package app.ui.util2

/**
 * The member of the merged app/ui/util2/ComposeUtils.kt (not built) that the NFC sheet's tag
 * delivery (app.nfc.NfcTagDeliveryAction) reads: the tag and NDEF message of the NFC intent that
 * reached MainActivity, kept until the sheet takes it (nfcintent.NfcIntentHandler stores it).
 */
object ComposeUtils {
    @JvmField
    var cachedLottieSpec: Pair<Any?, Any?>? = null
}
