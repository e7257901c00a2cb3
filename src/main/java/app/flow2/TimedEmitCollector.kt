/*
 * Runs the stored block with the source flow and the input change's position when invoked, without
 * using the coroutine scope it receives.
 */
package app.flow2

import geometry.Offset
import input.InputChange
import kotlinx.coroutines.CoroutineScope

class TimedEmitCollector(
    private val block: suspend (FlowSource, Offset) -> Unit,
    private val sourceFlow: FlowSource,
    private val timing: InputChange,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        block(sourceFlow, timing.position)
    }
}
