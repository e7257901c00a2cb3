/*
 * Adapts MeasurementService calls for callers expecting Guava ListenableFuture.
 * getMeasurementApiStatus, registerSource and registerTrigger each start async on a new
 * CoroutineScope built from M_2.a. Each runs a small block that forwards its arguments to the
 * service, then converts the Deferred with asListenableFuture.
 */
package app.measurement

import android.net.Uri
import android.view.InputEvent
import com.google.common.util.concurrent.ListenableFuture
import fi.M_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class MeasurementManager(
    val service: MeasurementService
) {
    fun deleteRegistrations(deletionRequest: DeletionRequest): ListenableFuture<Unit> {
        throw NullPointerException()
    }

    /**
     * Cancelling the returned future cancels the underlying Deferred. An exception from the
     * service completes the future exceptionally rather than being thrown here.
     */
    fun getMeasurementApiStatus(): ListenableFuture<Int> =
        CoroutineScope(M_2.a).async(block = FetchStatusLambda(this))
            .asListenableFuture()

    fun registerSource(attributionSource: Uri, event: InputEvent?): ListenableFuture<Unit> {
        // The Uri and the nullable input event are captured in RegisterSourceLambda and passed to
        // the service unchanged.
        return CoroutineScope(M_2.a).async(block = RegisterSourceLambda(this, attributionSource, event))
            .asListenableFuture()
    }

    fun registerTrigger(trigger: Uri): ListenableFuture<Unit> {
        return CoroutineScope(M_2.a).async(block = RegisterTriggerLambda(this, trigger))
            .asListenableFuture()
    }

    fun registerWebSource(request: WebSourceRequest): ListenableFuture<Unit> {
        throw NullPointerException()
    }

    fun registerWebTrigger(request: WebTriggerRequest): ListenableFuture<Unit> {
        throw NullPointerException()
    }
}
