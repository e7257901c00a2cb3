/*
 * Awaits a deferred boolean, reads the config flag, resolves a registry from the source context,
 * packs all three into task params and runs them under the registry's scope.
 */
package app.sync2

import app.payment2.SyncContext
import app.payment2.SyncTaskParams
import config.SyncConfig
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.withContext

suspend fun combineResults(
    owner: SyncCoordinator,
    sourceContext: SyncContext,
    deferred: Deferred<Boolean>,
    config: SyncConfig
): Any? {
    // Suspends here; a deferred that failed rethrows its exception at this call.
    val secondResult = deferred.await()
    val firstConfigured = config.isConfigured()
    val context = sourceContext.source
    // The registry is looked up once and its context runs the task.
    val registry = owner.registryProvider(context)
    val params = SyncTaskParams(
        registry,
        secondResult,
        firstConfigured,
        null
    )
    return withContext(registry.scope, params)
}
