/*
 * When invoked, starts the held source and leaves the coroutine scope unused.
 */
package app.flow2

import kotlinx.coroutines.CoroutineScope

class TriggerCollector(
    private val source: FlowSource,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        source.start()
    }
}
