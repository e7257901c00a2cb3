/*
 * Draws the content for each ActionState inside an animated content transition. While loading it
 * shows a 48 dp circular progress indicator, once done it shows a 48 dp icon, and for null, idle
 * or any other state it shows nothing. AnimatedContent calls invoke with its scope, the target
 * state and its composer, and invoke runs Content on that composer. In the done state a launched
 * effect waits and then reports completion, so the icon stays on screen for that wait.
 */
package payment.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import progress.ProgressIndicators
import resources.ResourceDimensions
import resources.ResourcePainters
import status.ActionDone
import status.ActionIdle
import status.ActionLoading
import status.ActionState

internal object AnimatedContentTransition : Function4<AnimatedContentScope, ActionState?, Composer, Int, Unit> {
    @Composable
    fun Content(
        scope: AnimatedContentScope,
        state: ActionState?,
    ) {
        when (state) {
            is ActionLoading -> {
                val color = MaterialTheme.colors.f()
                val strokeWidth = ResourceDimensions.convertPxToDp(currentComposer, 2131166177)
                ProgressIndicators.circularProgress(
                    Modifier.size(48.dp),
                    color,
                    strokeWidth,
                )
            }

            is ActionDone -> {
                // The effect is keyed on the state object. A new ActionDone instance restarts the
                // 1.5 s wait, while recomposing with the same instance leaves the running wait
                // alone.
                LaunchedEffect(state, DelayedInvokeCoroutine(state))
                val painter = ResourcePainters.loadPainterResource(currentComposer, 2131231537)
                Icon(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier.size(48.dp),
                    tint = MaterialTheme.colors.f(),
                )
            }

            // Drawing nothing here means the transition animates to empty content.
            null, is ActionIdle -> Unit
            else -> Unit
        }
    }

    /** AnimatedContent's call (scope, state, composer, changed): draws [Content] with that composer. */
    override fun invoke(scope: AnimatedContentScope, state: ActionState?, composer: Composer, changed: Int) {
        // The composable lambda is cast to its (Composer, Int) form so it can be called directly
        // with the composer AnimatedContent supplied. The incoming changed flags are not
        // forwarded; 0 is passed instead.
        val content: @Composable () -> Unit = { Content(scope, state) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
