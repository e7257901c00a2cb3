/*
 * Runs a suspend block only when the runner's JobSlot accepts the calling coroutine's Job at the
 * given priority, and releases the slot for that job once the block returns or throws.
 */
package app.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class ScopedJobRunner(
    private val runner: E8.c_2,
    private val priority: Int,
    private val block: suspend () -> Any?
) {
    suspend fun run(coroutineScope: CoroutineScope) {
        val job = coroutineScope.coroutineContext[Job]
            ?: error("Internal error. coroutineScope should've created a job.")
        val slot = runner.x as JobSlot
        // A refused slot skips the block silently, with no error raised to the caller.
        if (!slot.tryAcquire(priority, job)) {
            return
        }
        runBlock(job)
    }

    // The slot is released whether the block completes or fails.
    private suspend fun runBlock(job: Job) {
        try {
            block()
        } catch (failure: Throwable) {
            (runner.x as JobSlot).release(job)
            throw failure
        }
        (runner.x as JobSlot).release(job)
    }
}
