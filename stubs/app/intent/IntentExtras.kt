// Adapter: androidx.core's IntentCompat.getParcelableExtra under the name AddressListActivity calls.
package app.intent

import android.content.Intent
import android.os.Parcelable
import androidx.core.content.IntentCompat

object IntentExtras {
    @JvmStatic
    fun <T : Parcelable> getParcelableExtra(intent: Intent, name: String, clazz: Class<T>): T? =
        IntentCompat.getParcelableExtra(intent, name, clazz)
}
