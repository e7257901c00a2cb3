package app.notifications.ui

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import components.ComponentProvider

/**
 * Injects a secondary activity once its context is available, before onCreate (Hilt's injection
 * listener; [index] tells the activities apart). These activities have no injected fields, so
 * injecting builds the activity's component from the application's.
 */
class ContextAvailableListener(private val activity: ComponentProvider, private val index: Int) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        activity.component()
    }
}
