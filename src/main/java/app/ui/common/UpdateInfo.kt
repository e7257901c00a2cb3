package app.ui.common

import android.app.PendingIntent

/**
 * A newer version of the app that the store offers: its version code, its availability (2 =
 * available, the store's value) and whether its update flow was already launched.
 */
data class UpdateInfo(val versionCode: Int, val updateAvailability: Int = 1) {
    var launched: Boolean = false

    /** The store's intent that starts the update; the stand-in store has none. */
    fun pendingIntentFor(options: UpdateOptions): PendingIntent? = null
}
