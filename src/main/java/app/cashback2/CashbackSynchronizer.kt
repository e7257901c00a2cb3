/*
 * Runs two remote requests for a category in parallel and reports their outcome through the shared
 * ProgressState.notify flow. It writes DispatcherProvider while they run, then Idle or an
 * ApiFailure. Outside PlacesApp it only writes Idle and returns.
 */
package app.cashback2

import app.util2.ProgressState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import result.ApiFailure
import result.DispatcherProvider
import result.Idle
import result2.ErrorResult

internal class CashbackSynchronizer(
    private val source: ProgressState,
    private val categoryId: String,
) {
    suspend fun CoroutineScope.synchronize() {
        val resetState = if (AppConfig.variant == AppVariant.PlacesApp) {
            DispatcherProvider
        } else {
            Idle
        }
        val stateFlow = source.notify
        stateFlow.value = resetState
        if (AppConfig.variant != AppVariant.PlacesApp) return
        // Both requests start at once as children of the receiver scope; awaitAll waits for both
        // and throws as soon as either one throws.
        val list = awaitAll(
            this.async { source.expire.syncSettings() },
            this.async { source.mapper.requestMedia(categoryId) },
        )
        val failures = list.filterIsInstance<ErrorResult>()
        if (failures.isNotEmpty()) {
            // Only a lone failure's code is read, so with two failures errorCode stays null and an
            // ApiFailure is always published.
            val errorCode = if (failures.size == 1) {
                failures.single().resourceError?.code
            } else {
                null
            }
            if (errorCode == "E-API-0063") {
                stateFlow.value = Idle
            } else {
                stateFlow.value = ApiFailure(
                    failures.firstOrNull()?.message ?: "Failed to fetch cashback",
                )
            }
        } else {
            stateFlow.value = Idle
        }
    }
}
