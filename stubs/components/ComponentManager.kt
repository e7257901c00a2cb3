// Hilt's ActivityComponentManager under the name GetRewardActivity uses; it hands on to yh.b_2, so
// the activity's component comes from the application's one component.
package components

import android.app.Activity
import statehandle.StateHandleHolder

class ComponentManager(activity: Activity) : injection.ComponentProvider {
    private val manager = yh.b_2(activity)
    private val holder = StateHandleHolder()

    override fun generatedComponent(): Any = manager.a()

    fun savedStateHandleHolder(): StateHandleHolder = holder
}
