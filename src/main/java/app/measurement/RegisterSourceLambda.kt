/*
 * Async block behind MeasurementManager.registerSource: forwards the attribution source Uri and
 * the optional InputEvent to the manager's service, and completes with Unit.
 */
package app.measurement

import android.net.Uri
import android.view.InputEvent
import kotlinx.coroutines.CoroutineScope

internal class RegisterSourceLambda(
    private val managerRef: MeasurementManager,
    private val attributionSource: Uri,
    private val event: InputEvent?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        managerRef.service.registerSource(attributionSource, event)
    }
}
