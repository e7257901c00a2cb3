// Stand-in for the app's analytics service (an outside analytics backend that can't be had here):
// it writes each tracked event to the log and sends nothing.
package analytics

import android.util.Log

class AnalyticsTracker {
    fun track(event: Any?) {
        Log.d("Analytics", event.toString())
    }
}
