/*
 * Takes each incoming intent, extracts a tag with parseNfcIntent and forwards it with its
 * companion value to onTag. Intents that yield no tag are ignored.
 */
package app.nfc

import android.content.Intent
import android.nfc.Tag
import androidx.core.util.Consumer

class NfcIntentHandler(val onTag: (Tag, Any?) -> Unit) : Consumer<Intent> {
    override fun accept(intent: Intent) {
        val parsed = parseNfcIntent(intent)
        val tag = parsed?.first as Tag?
        if (tag != null) {
            onTag(tag, parsed.second)
        }
    }
}
