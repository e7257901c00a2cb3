/*
 * Draws press ripples directly on the Compose canvas, with one RippleAnimation for each press kept
 * in a snapshot map. addRipple finishes any ripples still running, records a new animation and
 * launches it in the caller's scope. RippleEmitLambda removes the entry when that animation ends.
 * removeRipple only signals the animation to finish. drawIndication fills in missing start and
 * target geometry on first draw, since that needs the draw size. It then interpolates each circle
 * from the animated fractions.
 */
package ripple.indication

import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.util.lerp
import indication.RippleIndicationInstance
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.max

/**
 * Ripple that draws its own [RippleAnimation]s, one per press.
 */
class CommonRippleNode(
	val bounded: Boolean,
	val radius: Dp,
	val color: State<Color>,
	val rippleAlpha: State<RippleAlpha>
) : RippleIndicationInstance(rippleAlpha, bounded), RememberObserver {

	/**
	 * Snapshot state, so adding or removing entries during a press invalidates the drawing.
	 */
	val ripples = SnapshotStateMap<PressInteraction.Press, RippleAnimation>()

	/**
	 * The entry stays in ripples until the launched animation returns; a press with no entry is
	 * ignored.
	 */
	override fun removeRipple(interaction: PressInteraction.Press) {
		val animation = ripples[interaction]
		if (animation != null) {
			animation.finishRequested.value = true
			animation.finishSignal.complete(Unit)
		}
	}

	override fun onRemembered() {}

	override fun onForgotten() {
		ripples.clear()
	}

	override fun ContentDrawScope.drawIndication() {
		val baseColor = color.value
		drawContent()
		drawStateLayer(radius, baseColor)
		for (entry in ripples.entries) {
			val animation = entry.value
			val pressedAlpha = rippleAlpha.value.pressedAlpha
			// A zero pressed alpha skips the ripple, leaving its geometry unset until a later draw
			// with a non-zero alpha.
			if (pressedAlpha != 0f) {
				val rippleColor = baseColor.copy(alpha = pressedAlpha)
				if (animation.startRadius == null) {
					// Start radius is 30% of the larger side, e.g. 0.3 × 200 = 60 px for a 200×80
					// area.
					animation.startRadius = max(size.width, size.height) * 0.3f
				}
				val rippleBounded = animation.bounded
				if (animation.targetRadius == null) {
					val animationRadius = animation.radius
					animation.targetRadius = if (animationRadius.value.isNaN()) {
						getRippleEndRadius(rippleBounded, size)
					} else {
						animationRadius.toPx()
					}
				}
				if (animation.origin == null) {
					// Unbounded ripples have a null origin from addRipple and so start from the
					// center.
					animation.origin = center
				}
				if (animation.targetCenter == null) {
					animation.targetCenter = Offset(size.width / 2.0f, size.height / 2.0f)
				}
				// Fully opaque while a released ripple is still fading in.
				val alpha = if (animation.finishRequested.value && !animation.finishedFadingIn.value) {
					1.0f
				} else {
					animation.animatedAlpha.value
				}
				// For example, start 60, target 100 and fraction 0.5 give a radius of 80.
				val currentRadius = lerp(
					animation.startRadius!!,
					animation.targetRadius!!,
					animation.animatedRadiusPercent.value
				)
				val centerX = lerp(
					animation.origin!!.x,
					animation.targetCenter!!.x,
					animation.animatedCenterPercent.value
				)
				val centerY = lerp(
					animation.origin!!.y,
					animation.targetCenter!!.y,
					animation.animatedCenterPercent.value
				)
				val currentCenter = Offset(centerX, centerY)
				// Final alpha is the pressed alpha times the animation alpha, e.g. 0.2 × 0.5 =
				// 0.1.
				val drawColor = rippleColor.copy(alpha = rippleColor.alpha * alpha)
				if (rippleBounded) {
					// clipRect with default bounds clips to the node's size, keeping bounded
					// ripples inside it.
					clipRect {
						drawCircle(color = drawColor, radius = currentRadius, center = currentCenter)
					}
				} else {
					drawCircle(color = drawColor, radius = currentRadius, center = currentCenter)
				}
			}
		}
	}

	override fun onAbandoned() {
		ripples.clear()
	}

	override fun addRipple(interaction: PressInteraction.Press, scope: CoroutineScope) {
		// Finish every ripple that is still running before starting a new one.
		for (entry in ripples.entries) {
			val animation = entry.value
			animation.finishRequested.value = true
			animation.finishSignal.complete(Unit)
		}
		val origin = if (bounded) interaction.pressPosition else null
		val animation = RippleAnimation(origin, radius, bounded)
		ripples[interaction] = animation
		// The animation runs in the caller's scope, so cancelling that scope ends it and still
		// removes the entry.
		scope.launch(block = RippleEmitLambda(animation, this, interaction))
	}
}
