package app.gesture

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.exponentialDecay

/** Scale and pan offsets of a zoomable view, each an animatable value, and the fling decay. */
class ZoomState(val decaySpec: DecayAnimationSpec<Float> = exponentialDecay()) {
    val scale = Animatable(1f)
    val offsetX = Animatable(0f)
    val offsetY = Animatable(0f)
}
