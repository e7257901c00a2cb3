/*
 * Async block behind MeasurementManager.registerTrigger: forwards the trigger Uri to the manager's
 * service and completes with Unit once that call returns.
 */
package app.measurement

import android.net.Uri
import kotlinx.coroutines.CoroutineScope

internal class RegisterTriggerLambda(
    private val managerRef1: MeasurementManager,
    private val trigger: Uri
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        managerRef1.service.registerTrigger(trigger)
    }
}
