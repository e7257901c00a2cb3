package di

import android.app.Activity
import android.app.Application
import app.data.session.D_2

/**
 * Hand-written counterpart of Dagger's generated component: builder().application(app).build().
 */
class DaggerAppComponent private constructor(val application: Application) : AppComponent {

    override fun activityComponent(activity: Activity, holder: D_2): Any = TODO()

    class Builder {
        private var application: Application? = null

        fun application(application: Application): Builder = apply { this.application = application }

        fun build(): AppComponent =
            DaggerAppComponent(checkNotNull(application) { "Application must be set" })
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
