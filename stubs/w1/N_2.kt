// Adapter for androidx.core.app.NotificationManagerCompat under its short name: b is the system
// NotificationManager it wraps.
package w1

import android.app.NotificationManager
import android.content.Context

class N_2(context: Context) {
    @JvmField
    val b: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
}
