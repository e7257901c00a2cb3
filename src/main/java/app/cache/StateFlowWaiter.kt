package app.cache

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import app.cache.tasks.MultiTypeHolder

class StateFlowWaiter(private val task: MultiTypeHolder) {
    suspend fun await() {
        // This cast checks only that extra is a Channel, not what type its elements are.
        @Suppress("UNCHECKED_CAST")
        val channel = task.extra as Channel<Job>
        // Joins the queued jobs one after another until the channel is closed.
        for (job in channel) {
            job.join()
        }
    }
}
