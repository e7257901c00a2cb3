// Adapter for Hilt's DefaultViewModelFactories under its short name: B(activity, delegate) =
// getActivityFactory. The factory creates the view models that the activity's component lists
// (app.main.ViewModelRegistry.getViewModelNames) through the application's component, with the
// SavedStateHandle of the creation extras; any other view model comes from the delegate.
package bh

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.main.ViewModelRegistry

object u_2 {
    @JvmStatic
    fun B(activity: ComponentActivity, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory {
        val registry = component(activity) as ViewModelRegistry
        val names = registry.getViewModelNames()
        val component = registry.app as di.AppComponent
        return object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                if (modelClass.name !in names) return delegate.create(modelClass, extras)
                // hiltViewModel(creationCallback) hands the view model's assisted factory to the callback.
                @Suppress("UNCHECKED_CAST")
                extras[dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.CREATION_CALLBACK_KEY]?.let { callback ->
                    return modelClass.cast((callback as (Any) -> ViewModel)(component.assistedViewModelFactory(modelClass.name)))!!
                }
                return modelClass.cast(component.createViewModel(modelClass.name, extras.createSavedStateHandle()))!!
            }
        }
    }

    /** The activity's component, under whichever name the activity hands it out. */
    @JvmStatic
    fun component(activity: Activity): Any = when (activity) {
        is Bh.b_2 -> activity.a()
        is app.components.ComponentManager -> activity.generatedComponent()
        is components.ComponentProvider -> activity.component()
        is provider.ComponentProvider -> activity.getComponent()
        is injection.ComponentProvider -> activity.generatedComponent()
        else -> throw IllegalStateException("${activity.javaClass} holds no component")
    }
}
