/*
 * Runs one job chosen by taskType on the receiver and argument fixed at construction, so one
 * Runnable class can carry many unrelated posted tasks. Each branch casts receiver and argument to
 * the types it expects, so pairing a type code with the wrong objects throws ClassCastException
 * when run() executes. Codes 0 through 10 have their own branches, and every other value goes to
 * the bitmap branch. Three branches work with other threads: the audio branch decrements a counter
 * shared under a lock, the upload branch counts down a latch, and the queue branch advances its
 * queue even when the wrapped task throws.
 */
package app.dispatch

import android.database.SQLException
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.media.AudioTrack
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import app.activity.BackPressDispatcher
import app.callback.CountListener
import app.counter.ReceiverCounter
import app.delivery.DeliveryContext
import app.delivery.DeliveryRuntime
import app.events.SendPriority
import app.executor.TaskQueue
import app.font.AttributeChecker
import app.image.BitmapTarget
import app.menu2.CodedRecord
import app.reporting.BasketItemDeleteCallable
import app.video.VideoSurfaceHolder
import app.viewtag.ViewTagTarget
import io.intercom.android.sdk.databinding.IntercomFragmentHelpCenterArticleBinding
import io.intercom.android.sdk.helpcenter.articles.`ArticleFragment$renderContent$1$2`
import io.intercom.android.sdk.overlay.OverlayPresenter
import java.util.concurrent.CountDownLatch

class TaskRunnable(val receiver: Any?, val taskType: Int, val argument: Any?) : Runnable {

    override fun run() {
        when (taskType) {
            0 -> { // Release the track, then shut the shared executor down once no release is pending
                val audioTrack = receiver as AudioTrack
                val crashes = argument as CodedRecord
                try {
                    audioTrack.flush()
                    audioTrack.release()
                } finally {
                    // Because this runs in finally, the record is opened and the counter
                    // decremented even if flush or release throws.
                    crashes.open()
                    synchronized(BasketTransactionCallable.lock) {
                        BasketTransactionCallable.activeCount--
                        if (BasketTransactionCallable.activeCount == 0) {
                            BasketTransactionCallable.executor!!.shutdown()
                            BasketTransactionCallable.executor = null
                        }
                    }
                }
            }
            1 -> { // Swap in the new surface texture and release the previous one
                val holder = receiver as VideoSurfaceHolder
                // The old texture and surface are read before the fields are overwritten, and they
                // are released only after every listener has been pointed at the new surface.
                val oldSurfaceTexture = holder.surfaceTexture
                val oldSurface = holder.surface
                val newSurfaceTexture = argument as SurfaceTexture
                val newSurface = Surface(newSurfaceTexture)
                holder.surfaceTexture = newSurfaceTexture
                holder.surface = newSurface
                for (listener in holder.listeners) {
                    listener.player.setVideoOutput(newSurface)
                }
                // Either old value may be null, and then there is nothing to release.
                if (oldSurfaceTexture != null) {
                    oldSurfaceTexture.release()
                }
                if (oldSurface != null) {
                    oldSurface.release()
                }
            }
            2 -> {
                val activity = receiver as ComponentActivity
                val dispatcher = argument as BackPressDispatcher
                ComponentActivity.`_access$addObserverForBackInvoker`(activity, dispatcher)
            }
            3 -> {
                `ArticleFragment$renderContent$1$2`.a(
                    receiver as IntercomFragmentHelpCenterArticleBinding,
                    argument as `ArticleFragment$renderContent$1$2`
                )
            }
            4 -> {
                OverlayPresenter.d(receiver as OverlayPresenter, argument as View)
            }
            5 -> {
                OverlayPresenter.b(receiver as OverlayPresenter, argument as ViewGroup)
            }
            6 -> { // Send pending events at the highest priority, then release the waiting thread
                val widgetStarter = receiver as BasketItemDeleteCallable
                // Only SQLException is swallowed, so the latch is still counted down after a
                // failed upload; any other exception escapes and the waiting thread is not
                // released.
                try {
                    val transport = widgetStarter.transport
                    val priority = SendPriority.HIGHEST
                    // The transport's context must be a DeliveryContext; the upload uses it with
                    // HIGHEST priority.
                    val context = (transport.context as DeliveryContext).withPriority(priority)
                    DeliveryRuntime.getInstance().uploader.upload(context, 1)
                } catch (unused: SQLException) {
                }
                (argument as CountDownLatch).countDown()
            }
            7 -> {
                val runnable = argument as Runnable
                val semaphore = receiver as TaskQueue
                try {
                    runnable.run()
                } finally {
                    semaphore.scheduleNext()
                }
            }
            8 -> { // Stamp the views with the current time, then clear the second tag
                val viewTagTarget = receiver as ViewTagTarget
                val views = argument as Array<View>
                // -1 marks a key as unused; with timeTagKey 5 and clearTagKey -1, each view gets
                // tag 5 set to System.nanoTime() and no tag is cleared.
                if (viewTagTarget.timeTagKey != -1) {
                    for (view in views) {
                        view.setTag(viewTagTarget.timeTagKey, System.nanoTime())
                    }
                }
                if (viewTagTarget.clearTagKey != -1) {
                    for (view in views) {
                        view.setTag(viewTagTarget.clearTagKey, null)
                    }
                }
            }
            9 -> {
                val typeface = argument as Typeface
                (receiver as AttributeChecker).onFontRetrieved(typeface)
            }
            10 -> {
                val receiverCount = (receiver as ReceiverCounter).count()
                (argument as CountListener).onCount(receiverCount)
            }
            else -> {
                // Any taskType outside 0 to 10, negative ones included, lands here.
                BitmapTarget.onBitmapLoaded(receiver as BitmapTarget, argument as Bitmap)
            }
        }
    }
}
