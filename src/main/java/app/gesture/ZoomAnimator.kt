/*
 * Animates the owner's horizontal offset to the target value with the given spec, clearing its
 * bounds first and applying the left and right limits afterwards.
 */
package app.gesture

import animation.AnimationSpec

import coroutines.CoroutineScope

import geometry.Bounds

class ZoomAnimator(
    private val owner: ZoomState,
    private val targetScale: Float,
    private val animationSpec: AnimationSpec<Float>,
    private val bounds: Bounds,
) {
    suspend fun run(scope: CoroutineScope) {
        owner.offsetX.updateBounds(null, null)
        val scale = owner.offsetX
        scale.animateTo(targetScale, animationSpec)
        scale.updateBounds(bounds.left, bounds.right)
    }
}
