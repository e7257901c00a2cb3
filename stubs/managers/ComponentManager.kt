// Hilt's ActivityComponentManager under the name some activities use; it hands on to yh.b_2, so the
// activity's component comes from the application's one component.
package managers

import android.app.Activity
import app.data.session.ConstrainedDimension
import provider.ComponentProvider

class ComponentManager(activity: Activity) : ComponentProvider {
    private val manager = yh.b_2(activity)
    private val holder = ConstrainedDimension()

    override fun getComponent(): Any = manager.a()

    fun getConstrainedDimension(): ConstrainedDimension = holder
}
