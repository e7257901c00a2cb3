/*
 * Collects the interactions of interactionSource in the given scope, handing each to a
 * CollectorLambda built with instance and that scope; collect suspends until the flow ends or the
 * scope is cancelled.
 */
package ripple.indication

import androidx.compose.foundation.interaction.InteractionSource
import indication.RippleIndicationInstance
import kotlinx.coroutines.CoroutineScope
import lambdas.CollectorLambda

/**
 * Collects the interactions of [interactionSource] and forwards them to [instance].
 */
class InteractionCollectLambda(
	val interactionSource: InteractionSource,
	val instance: RippleIndicationInstance
) : suspend CoroutineScope.() -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		val interactions = interactionSource.interactions
		interactions.collect(CollectorLambda(instance, 14, scope))
	}
}
