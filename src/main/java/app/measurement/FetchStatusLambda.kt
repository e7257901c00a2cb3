/*
 * Async block behind MeasurementManager.getMeasurementApiStatus; the service's integer status
 * becomes the result of the async job.
 */
package app.measurement

import kotlinx.coroutines.CoroutineScope

internal class FetchStatusLambda(private val managerRef2: MeasurementManager) : suspend (CoroutineScope) -> Int {

    override suspend fun invoke(scope: CoroutineScope): Int {
        return managerRef2.service.getMeasurementApiStatus()
    }
}
