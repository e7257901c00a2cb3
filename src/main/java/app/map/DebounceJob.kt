/*
 * Waits 100 ms and then restarts the flash. It cancels the job stored in loadingState, launches a
 * new FlashJob on the controller scope rather than the effect's scope, and stores that new job.
 * Cancelling this effect during the delay skips the flash.
 */
package app.map

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class DebounceJob(
    private val controller: CoroutineScope,
    private val loadingState: MutableState<Job?>,
    private val refreshState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(100)
        // Restart the flash, cancelling one that is still running.
        loadingState.value?.cancel()
        val job = controller.launch(block = FlashJob(refreshState))
        loadingState.value = job
    }
}
