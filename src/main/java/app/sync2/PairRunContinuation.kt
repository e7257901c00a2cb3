/*
 * Forwards both deferred values to the coordinator's pair processing and returns whatever it
 * yields.
 */
package app.sync2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

suspend fun CoroutineScope.runPair(
    coordinator: SyncCoordinator,
    firstDeferred: Deferred<Boolean>,
    secondDeferred: Deferred<Boolean>
) = coordinator.processPair(firstDeferred, secondDeferred)
