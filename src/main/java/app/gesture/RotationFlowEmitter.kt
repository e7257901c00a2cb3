/*
 * Immediately sets the owner's vertical offset to Offsets.y taken at the stored start time.
 */
package app.gesture

import coroutines.CoroutineScope

import geometry.Offsets

class RotationFlowEmitter(
    private val owner: ZoomState,
    private val startTime: Long,
) {
    suspend fun run(scope: CoroutineScope) {
        owner.offsetY.snapTo(Offsets.y(startTime))
    }
}
