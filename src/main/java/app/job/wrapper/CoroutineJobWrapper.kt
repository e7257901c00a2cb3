package app.job.wrapper

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull

/**
 * Other Deferred calls go to job; await suspends until scope holds non-null.
 */
class CoroutineJobWrapper<T : Any>(
    private val job: CompletableDeferred<T>,
    private val scope: StateFlow<T?>
) : Deferred<T> by job {
    // Awaiting waits for the state instead of the wrapped job's result
    override suspend fun await(): T = scope.mapNotNull { it }.first()
}
