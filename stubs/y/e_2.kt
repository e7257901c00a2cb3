// Thin adapter: y.e_2 is androidx.compose.animation.core's AnimationSpecKt in compiled form:
// r = infiniteRepeatable (repeat mode passed as ordinal + 1), v = tween, u = spring, each with the
// default-argument mask the compiled calls pass (Float animations).
@file:Suppress("ClassName")

package y

import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween

object e_2 {
    @JvmStatic
    fun r(repeatMode: Int, mask: Int, startOffset: Long, animation: DurationBasedAnimationSpec<Float>): InfiniteRepeatableSpec<Float> =
        infiniteRepeatable(animation, RepeatMode.entries[repeatMode - 1])

    @JvmStatic
    fun v(durationMillis: Int, delayMillis: Int, easing: Easing?, mask: Int): TweenSpec<Float> =
        tween(durationMillis, delayMillis, easing ?: FastOutSlowInEasing)

    @JvmStatic
    fun u(dampingRatio: Float, mask: Int, visibilityThreshold: Float?): SpringSpec<Float> =
        if (mask and 1 != 0) spring(visibilityThreshold = visibilityThreshold) else spring(dampingRatio, visibilityThreshold = visibilityThreshold)
}
