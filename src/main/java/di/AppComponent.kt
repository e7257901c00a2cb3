package di

import android.app.Activity
import app.data.session.D_2

/**
 * The application's dependency component (Hilt's singleton component, written by hand since the
 * build runs no annotation processing). DaggerAppComponent builds it; App holds it through its
 * component manager and every activity reaches it through its own.
 */
interface AppComponent {
    /** The component of one activity: injects it and creates its Hilt view models. */
    fun activityComponent(activity: Activity, holder: D_2): Any
}
