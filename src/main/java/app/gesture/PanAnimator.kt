/*
 * Animates the owner's vertical offset to the target with the given spec, clearing its bounds
 * first and restoring the top and bottom limits afterwards.
 */
package app.gesture

import animation.AnimationSpec

import coroutines.CoroutineScope

import geometry.Bounds

class PanAnimator(
    private val owner: ZoomState,
    private val targetOffset: Float,
    private val animationSpec: AnimationSpec<Float>,
    private val bounds: Bounds,
) {
    suspend fun run(scope: CoroutineScope) {
        owner.offsetY.updateBounds(null, null)
        val offset = owner.offsetY
        offset.animateTo(targetOffset, animationSpec)
        offset.updateBounds(bounds.top, bounds.bottom)
    }
}
