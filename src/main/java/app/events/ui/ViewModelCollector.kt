/*
 * Forwards each emitted value according to kind. Kinds 0 and 1 wrap a paging value with an event
 * or news mapper and emit it to target. Kind 2 launches a Google Pay task through target as an
 * activity launcher and records the launch. Any other kind runs a gallery load and emits its
 * result.
 */
package app.events.ui

import androidx.activity.result.ActivityResultLauncher
import app.flow.FocusNodeHolder
import app.flow.BooleanFlag
import app.flow.PagingOptions
import app.gallery.GalleryLoadLambda
import app.news.ArticleMapper
import com.google.android.gms.tasks.Task
import com.jalbenia.tech.events.list.EventsViewModel
import com.jalbenia.tech.gallery.GalleryViewModel
import com.jalbenia.tech.news.list.NewsViewModel
import com.stripe.android.googlepaylauncher.GooglePayLauncherActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class ViewModelCollector(private val target: Any?, private val kind: Int, private val viewModelRef: Any?) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // The mapper is a suspend function applied to each item of the page, so rows are
                // built lazily as the page is consumed.
                val r = (target as FlowCollector<Any?>).emit(BooleanFlag.map(value as PagingOptions, EventItemMapper(viewModelRef as EventsViewModel)))
                return r
            }
            1 -> {
                val r = (target as FlowCollector<Any?>).emit(BooleanFlag.map(value as PagingOptions, ArticleMapper(viewModelRef as NewsViewModel)))
                return r
            }
            2 -> {
                // A null task launches nothing and leaves the launcher's state unchanged.
                val task = value as Task<*>?
                if (task != null) {
                    (target as ActivityResultLauncher<Task<*>>).launch(task, null)
                    val launcherViewModel = (viewModelRef as GooglePayLauncherActivity).viewModel
                    // Storing the flag in the saved state keeps it across process recreation, and
                    // clearing launchTask stops the view model from holding this task.
                    launcherViewModel.savedStateHandle.set("has_launched", true)
                    launcherViewModel.launchTask.value = null
                }
                return
            }
            else -> {
                val holder = value as FocusNodeHolder
                // The load runs on the Default dispatcher, and its result is emitted back in the
                // collector's own context.
                val r = (target as FlowCollector<Any?>).emit(withContext(Dispatchers.Default, GalleryLoadLambda(viewModelRef as GalleryViewModel, holder)))
                return r
            }
        }
    }
}
