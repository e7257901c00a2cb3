package managers

import android.app.Activity
import app.data.session.ConstrainedDimension

/**
 * An activity's component manager (Hilt's ActivityComponentManager) as the secondary activities
 * name it: the component comes from the application's (yh.b_2); createSavedStateHolder gives the
 * holder of the activity's view-model creation extras.
 */
class ActivityComponentHolder(activity: Activity) {
    private val manager = yh.b_2(activity)

    fun component(): Any = manager.a()

    fun createSavedStateHolder(): ConstrainedDimension = ConstrainedDimension()
}
