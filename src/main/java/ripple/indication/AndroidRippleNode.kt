/*
 * Draws press ripples through Android host views rather than on the Compose canvas. addRipple
 * finds or creates a RippleContainer among the children of view and borrows a RippleHostView from
 * it. When no pooled host is free, it may take a host from another node. The container's two host
 * maps tie each host to one node in both directions, and dispose returns the host to the pool.
 * drawIndication caches the size and radius that addRipple later uses, then draws the borrowed
 * host onto the Compose canvas.
 */
package ripple.indication

import android.view.ViewGroup
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.unit.Dp
import callbacks.ActionLambda
import indication.RippleIndicationInstance
import kotlinx.coroutines.CoroutineScope
import kotlin.math.roundToInt

/**
 * Ripple that is drawn by a [RippleHostView] taken from a [RippleContainer] attached to [view].
 */
class AndroidRippleNode(
	val bounded: Boolean,
	val radius: Dp,
	val color: State<Color>,
	val rippleAlpha: State<RippleAlpha>,
	val view: ViewGroup
) : RippleIndicationInstance(rippleAlpha, bounded), RememberObserver {

	/**
	 * Found or created lazily on the first addRipple and kept afterwards; dispose does nothing
	 * while it is null.
	 */
	var rippleContainer: RippleContainer? = null

	/**
	 * Compose state read in drawIndication, so lending, stealing or clearing the host triggers a
	 * redraw; another node's addRipple can set it to null.
	 */
	val rippleHostView: MutableState<RippleHostView?> = mutableStateOf(null)

	val invalidateTick: MutableState<Boolean> = mutableStateOf(true)

	/**
	 * Cached by each draw for addRipple, so a press before the first draw uses Size.Zero and a
	 * radius of -1.
	 */
	var rippleSize: Size = Size.Zero

	var rippleRadius: Int = -1

	val onInvalidateRipple = ActionLambda(this, 28)

	override fun removeRipple(interaction: PressInteraction.Press) {
		rippleHostView.value?.removeRipple()
	}

	/**
	 * Detaches this ripple from its host view and returns the host view to the unused pool.
	 */
	fun dispose() {
		val container = rippleContainer
		if (container != null) {
			rippleHostView.value = null
			// The host is unlinked from both maps before it is pooled, so a later addRipple can
			// take it from unusedHosts without disturbing any other node.
			val hostMap = container.hostMap
			val hostView = hostMap.indicationToHost[this]
			if (hostView != null) {
				hostView.disposeRipple()
				val indicationToHost = hostMap.indicationToHost
				val mapped = indicationToHost[this]
				if (mapped != null) {
					hostMap.hostToIndication.remove(mapped)
				}
				indicationToHost.remove(this)
				container.unusedHosts.add(hostView)
			}
		}
	}

	override fun onRemembered() {}

	override fun onForgotten() {
		dispose()
	}

	override fun ContentDrawScope.drawIndication() {
		rippleSize = size
		// An unspecified (NaN) radius falls back to getRippleEndRadius for the current size,
		// rounded to whole pixels; otherwise the Dp value is converted with roundToPx.
		rippleRadius = if (radius.value.isNaN()) {
			getRippleEndRadius(bounded, size).roundToInt()
		} else {
			radius.roundToPx()
		}
		val rippleColor = color.value
		val pressedAlpha = rippleAlpha.value.pressedAlpha
		// Content is drawn first so the state layer and ripple appear above it.
		drawContent()
		drawStateLayer(radius, rippleColor)
		val canvas = drawContext.canvas
		// Reading the state makes this draw pass observe ripple invalidations.
		invalidateTick.value
		val hostView = rippleHostView.value
		if (hostView != null) {
			hostView.setRippleProperties(pressedAlpha, rippleRadius, size, rippleColor)
			hostView.draw(canvas.nativeCanvas)
		}
	}

	override fun onAbandoned() {
		dispose()
	}

	override fun addRipple(interaction: PressInteraction.Press, scope: CoroutineScope) {
		var container = rippleContainer
		// Only the view's direct children are searched, so nodes sharing the same view share its
		// first RippleContainer child and a new one is added only if none exists.
		if (container == null) {
			val childCount = view.childCount
			for (i in 0 until childCount) {
				val child = view.getChildAt(i)
				if (child is RippleContainer) {
					rippleContainer = child
					break
				}
			}
			if (rippleContainer == null) {
				val newContainer = RippleContainer(view.context)
				view.addView(newContainer)
				rippleContainer = newContainer
			}
			container = rippleContainer!!
		}
		val hostMap = container.hostMap
		var hostView = hostMap.indicationToHost[this]
		if (hostView == null) {
			val unusedHosts = container.unusedHosts
			// Pooled hosts are used first; otherwise hosts are created or reused round robin. For
			// example, with maxRippleHosts 3, three presses create hosts while nextHostIndex goes
			// 1, 2, 0, and a fourth press takes hosts[0] from its owner.
			hostView = unusedHosts.removeFirstOrNull()
			val hostToIndication = hostMap.hostToIndication
			val indicationToHost = hostMap.indicationToHost
			if (hostView == null) {
				val hosts = container.hosts
				if (container.nextHostIndex > hosts.lastIndex) {
					hostView = RippleHostView(container.context)
					container.addView(hostView)
					hosts.add(hostView)
				} else {
					hostView = hosts[container.nextHostIndex]
					// Reuse the host view by taking it away from the ripple that held it.
					val previous = hostToIndication[hostView]
					if (previous != null) {
						previous.rippleHostView.value = null
						val mapped = indicationToHost[previous]
						if (mapped != null) {
							hostToIndication.remove(mapped)
						}
						indicationToHost.remove(previous)
						hostView.disposeRipple()
					}
				}
				val index = container.nextHostIndex
				if (index < container.maxRippleHosts - 1) {
					container.nextHostIndex = index + 1
				} else {
					container.nextHostIndex = 0
				}
			}
			// Both maps are written together so each host maps to one node and back; dispose and
			// the reuse branch rely on this pairing.
			indicationToHost[this] = hostView
			hostToIndication[hostView] = this
		}
		val size = rippleSize
		val radiusPx = rippleRadius
		val rippleColor = color.value
		val pressedAlpha = rippleAlpha.value.pressedAlpha
		hostView.addRipple(interaction, bounded, size, radiusPx, rippleColor, pressedAlpha, onInvalidateRipple)
		// Setting the state after addRipple makes the next draw pass the current properties to the
		// host and draw it.
		rippleHostView.value = hostView
	}
}
