// Adapter for Hilt's ActivityComponentManager under its short name: a() builds the activity's
// component from the application's component (di.AppComponent.activityComponent); c() gives the
// holder of the activity's view-model creation extras (Hilt's SavedStateHandleHolder).
package yh

import android.app.Activity
import app.data.session.D_2

class b_2(private val activity: Activity) : Bh.b_2 {
    @Volatile
    private var component: Any? = null
    private val holder = D_2()

    override fun a(): Any = component ?: synchronized(this) {
        component ?: createComponent().also { component = it }
    }

    private fun createComponent(): Any {
        val application = activity.application
        check(application is Bh.b_2) {
            "Hilt activity must be attached to an application that implements GeneratedComponentManager"
        }
        return (application.a() as di.AppComponent).activityComponent(activity, holder)
    }

    fun c(): D_2 = holder
}
