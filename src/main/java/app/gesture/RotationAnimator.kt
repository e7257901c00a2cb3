/*
 * Runs a decay animation on the owner's horizontal offset, starting from Velocities.x for the
 * stored start time.
 */
package app.gesture

import coroutines.CoroutineScope

import units.Velocities

class RotationAnimator(
    private val owner: ZoomState,
    private val startTime: Long,
) {
    suspend fun run(scope: CoroutineScope) {
        val flow = owner.offsetX
        val offset = Velocities.x(startTime)
        flow.animateDecay(offset, owner.decaySpec)
    }
}
