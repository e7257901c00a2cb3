// Hilt's ActivityComponentManager under the name some activities use; it hands on to yh.b_2, so the
// activity's component comes from the application's one component.
package app.components.activity

import android.app.Activity
import app.components.ComponentManager
import app.data.session.ConstrainedDimension

class ActivityComponentManager(activity: Activity) : ComponentManager {
    private val manager = yh.b_2(activity)
    private val holder = ConstrainedDimension()

    override fun generatedComponent(): Any = manager.a()

    fun createViewModelHolder(): ConstrainedDimension = holder
}
