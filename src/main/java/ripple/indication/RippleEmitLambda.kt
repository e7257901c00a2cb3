package ripple.indication

import androidx.compose.foundation.interaction.PressInteraction
import kotlinx.coroutines.CoroutineScope

/**
 * Runs [animation] and removes it from [node] once it ends, also when it fails or is cancelled.
 */
class RippleEmitLambda(
	val animation: RippleAnimation,
	val node: CommonRippleNode,
	val interaction: PressInteraction.Press
) : suspend CoroutineScope.() -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		try {
			animation.animate()
		} finally {
			// In finally, so a failed or cancelled animation still leaves the map and is no longer
			// drawn.
			node.ripples.remove(interaction)
		}
	}
}
