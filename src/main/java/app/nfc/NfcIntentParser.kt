package app.nfc

import android.content.Intent
import android.nfc.NdefMessage
import android.nfc.NfcAdapter
import android.nfc.Tag
import androidx.core.content.IntentCompat

/**
 * The tag an NFC discovery intent carries and its first NDEF message (null when it holds none);
 * null for an intent that is not an NFC discovery.
 */
fun parseNfcIntent(intent: Intent): Pair<Tag?, NdefMessage?>? {
    val action = intent.action
    if (action != NfcAdapter.ACTION_NDEF_DISCOVERED && action != NfcAdapter.ACTION_TECH_DISCOVERED &&
        action != NfcAdapter.ACTION_TAG_DISCOVERED
    ) return null
    val tag = IntentCompat.getParcelableExtra(intent, NfcAdapter.EXTRA_TAG, Tag::class.java)
    val messages = IntentCompat.getParcelableArrayExtra(intent, NfcAdapter.EXTRA_NDEF_MESSAGES, NdefMessage::class.java)
    return tag to messages?.firstOrNull() as NdefMessage?
}
