/*
 * Runs a decay animation on the owner's vertical offset, starting from Velocities.y for the stored
 * start time.
 */
package app.gesture

import coroutines.CoroutineScope

import units.Velocities

class OffsetAnimator(
    private val owner: ZoomState,
    private val startTime: Long,
) {
    suspend fun run(scope: CoroutineScope) {
        val flow = owner.offsetY
        val offset = Velocities.y(startTime)
        flow.animateDecay(offset, owner.decaySpec)
    }
}
