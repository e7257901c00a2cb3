package app.ui.support

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D

/**
 * Animates [state] from its current absolute offset to [targetValue], marking the animation
 * target and running flag for the duration and clearing both afterwards, also on failure.
 */
suspend fun D.J_2.animateTargetCoroutine(
    state: app.ui.support.AnimatedOffsetState,
    targetValue: Float,
    animationSpec: AnimationSpec<Float>
) {
    // ref starts at the current absolute offset and is shared with the per-frame block built by
    // J3.l.
    val ref = kotlin.jvm.internal.Ref.FloatRef()
    ref.element = state.absoluteOffset.k()
    // The target is set before the animation starts, so observers see it while the animation runs.
    state.animationTarget.value = targetValue
    state.setAnimationRunning(true)
    try {
        @Suppress("UNCHECKED_CAST")
        Animatable(ref.element).animateTo(
            targetValue,
            animationSpec,
            block = J3.l(this, 19, ref) as Animatable<Float, AnimationVector1D>.() -> Unit
        )
    } finally {
        // finally also runs on cancellation or failure, so neither flag stays set.
        state.animationTarget.value = null
        state.setAnimationRunning(false)
    }
}
