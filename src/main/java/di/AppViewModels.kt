package di

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * The activity's view model of [modelClass], made by the app's component (AppComponent.createViewModel)
 * with a SavedStateHandle over the activity's extras and [args] (a route's arguments); for activities that
 * hold no component of their own.
 */
fun <T : ViewModel> ComponentActivity.appViewModel(modelClass: Class<T>, args: Map<String, Any?> = emptyMap()): T =
    ViewModelProvider(this, appViewModelFactory(args))[modelClass]

/** The factory of [appViewModel]: the app's component makes each view model (from any activity). */
fun ComponentActivity.appViewModelFactory(args: Map<String, Any?> = emptyMap()): ViewModelProvider.Factory {
    val component = (application as Bh.b_2).a() as AppComponent
    return object : ViewModelProvider.Factory {
        override fun <V : ViewModel> create(modelClass: Class<V>, extras: CreationExtras): V =
            modelClass.cast(component.createViewModel(modelClass.name, extras.createSavedStateHandle().apply { args.forEach { (key, value) -> set(key, value) } }))!!
    }
}
