package app.notifications.ui

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener

/**
 * Injects a secondary activity once its context is available, before onCreate (Hilt's injection
 * listener; [index] tells the activities apart). The activity is its own component holder
 * (Bh.b_2); these activities have no injected fields, so injecting builds the activity's component
 * from the application's.
 */
class ContextAvailableListener(private val activity: Any, private val index: Int) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        (activity as Bh.b_2).a()
    }
}
