/*
 * Loads a Lottie composition into a shared state holder and retries failures for as long as the
 * supplied callback agrees. Each success stores the composition and completes the state's deferred
 * while holding a lock on the state. If the attempts end on a failure, the last error is stored
 * and the deferred is completed with a Failure instead.
 */
package app.lottie.loader

import a0.*

import a0.MutableStateHolder
import android.content.Context
import app.ui4.ComposeUiHelpers
import fi.CoroutineScope
import fi.Failure

class CompositionLoader(
    private val retryAction: suspend (count: Int, cause: Throwable) -> Boolean,
    private val context: Context,
    private val options: AssetDelegate,
    private val assetFolder: String?,
    private val imageFolder: String?,
    private val fileExtension: String,
    private val fileName: String,
    private val holder: MutableStateHolder<CompositionState>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        var cause: Throwable? = null
        var count = 0
        // Keeps loading until the composition is loaded or the retry action declines another attempt.
        while (!holder.value.isLoaded && !holder.value.isDisposed && (count == 0 || retryAction(count, cause!!))) {
            try {
                // A blank folder becomes null, and any other folder gains a trailing slash, so
                // "images" becomes "images/".
                val assetsDir = assetFolder?.takeIf { !it.isBlank() }?.let {
                    if (it.endsWith('/')) it else "$it/"
                }
                val imagesDir = imageFolder?.takeIf { !it.isBlank() }?.let {
                    if (it.endsWith('/')) it else "$it/"
                }
                // A bare extension gains a leading dot, so "json" becomes ".json"; blank or
                // already dotted values pass through unchanged.
                val extension = fileExtension.let {
                    if (!it.isBlank() && !it.startsWith(".")) ".$it" else it
                }
                val composition = ComposeUiHelpers.loadComposition(context, options, assetsDir, imagesDir, extension, fileName)
                val state = holder.value
                // Locking the state and checking disposal again stops a state that was disposed
                // during the load from receiving a composition.
                synchronized(state) {
                    if (!state.isDisposed) {
                        state.composition = composition
                        state.deferred.complete(composition)
                    }
                }
                // Clearing the cause means a success after earlier failures records no error.
                cause = null
            } catch (e: Throwable) {
                cause = e
                // The count passed to the retry callback is the number of failures so far, so its
                // first call receives 1.
                count++
            }
        }
        if (!holder.value.isDisposed && cause != null) {
            val state = holder.value
            synchronized(state) {
                if (!state.isDisposed) {
                    state.error = cause
                    state.deferred.complete(Failure(cause, false))
                }
            }
        }
    }

}
