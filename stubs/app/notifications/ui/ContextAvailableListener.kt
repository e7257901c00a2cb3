// The OnContextAvailableListener Hilt generates for an activity: when the activity's context is
// ready it builds the activity's component from the application's one component (the activity's
// injection; index names the activity's injector, and the activities have no injected fields).
package app.notifications.ui

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.contextaware.OnContextAvailableListener

class ContextAvailableListener(private val activity: ComponentActivity, val index: Int) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        bh.u_2.component(activity)
    }
}
