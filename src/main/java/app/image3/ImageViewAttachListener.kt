/*
 * Tracks one ImageView's window attachment for image loading. Attaching sets the attached flag and
 * enqueues the stored request again. Detaching cancels that request's job and removes both the
 * request and its target from its lifecycle.
 */
package app.image3

import android.os.Looper
import android.view.View
import android.widget.ImageView
import app.coroutines.EventFlow

internal class ImageViewAttachListener(
    val view: ImageView,
) : View.OnAttachStateChangeListener {

    var request: SearchDispatchers? = null
    var attached = false
    var job: EventFlow? = null
    private var target: AppComponent? = null

    @Synchronized
    fun getTarget(): AppComponent {
        // The cached target is reused only on the main thread after an attach, and clearing the
        // attached flag allows this once per attach. Otherwise the old job is cancelled and a
        // fresh target replaces the cached one.
        target
            ?.takeIf { Looper.myLooper() == Looper.getMainLooper() && attached }
            ?.let {
                attached = false
                return it
            }

        job?.cancel(null)
        job = null
        val newTarget = AppComponent(view)
        target = newTarget
        return newTarget
    }

    override fun onViewAttachedToWindow(view: View) {
        val request = request ?: return
        attached = true
        request.loader.enqueue(request.imageRequest)
    }

    override fun onViewDetachedFromWindow(view: View) {
        request?.let { current ->
            current.job.cancel(null)
            val lifecycle = current.lifecycle
            current.target?.let(lifecycle::removeObserver)
            lifecycle.removeObserver(current)
        }
    }
}
