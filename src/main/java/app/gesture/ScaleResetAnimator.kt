/*
 * Animates the owner's scale toward the target scale with the supplied spec, and run suspends
 * while that animation call runs.
 */
package app.gesture

import animation.AnimationSpec

import coroutines.CoroutineScope

class ScaleResetAnimator(
    private val owner: ZoomState,
    private val targetScale: Float,
    private val animationSpec: AnimationSpec<Float>,
) {
    suspend fun run(scope: CoroutineScope) {
        val flow = owner.scale
        flow.animateTo(targetScale, animationSpec)
    }
}
