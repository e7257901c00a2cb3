/*
 * Immediately sets the owner's horizontal offset to Offsets.x taken at the stored start time.
 */
package app.gesture

import coroutines.CoroutineScope

import geometry.Offsets

class ScaleFlowEmitter(
    private val owner: ZoomState,
    private val startTime: Long,
) {
    suspend fun run(scope: CoroutineScope) {
        owner.offsetX.snapTo(Offsets.x(startTime))
    }
}
