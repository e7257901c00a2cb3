// Thin adapter: bh.f0_2 is an R8-merged bag: a = AnimatedVisibility in compiled form, m0 =
// togetherWith, v = collectAsStateWithLifecycle(StateFlow), f0 = the old (1.0.x)
// rememberConstraintLayoutMeasurePolicy, handing on to the Measurer and ConstraintSetForInlineDsl of
// the served constraintlayout-compose the way its own inline ConstraintLayout uses them.
@file:Suppress("ClassName", "UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package bh

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.expandIn
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkOut
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow

/**
 * Runs AnimatedVisibility and collectAsStateWithLifecycle from code that holds a Composer by
 * casting a composable lambda to (Composer, Int) -> Unit and calling it, and remembers an inline
 * ConstraintLayout measure policy directly in the composer's slots; both lambda wrappers drop the
 * caller's changed flags and pass 0.
 */
object f0_2 {
    private fun set(mask: Int, bit: Int) = mask and (1 shl bit) != 0

    /** AnimatedVisibility(visible, modifier, enter, exit, label, -, content); a set mask bit takes the default. */
    @JvmStatic fun a(
        visible: Boolean, modifier: Modifier?, enter: EnterTransition?, exit: ExitTransition?, label: String?, unused: Any?,
        content: Function3<*, *, *, *>, composer: Composer, changed: Int, mask: Int
    ) {
        // A null modifier, transition or label takes the default just as a set mask bit does, and
        // the unused argument is ignored.
        val visibility: @Composable () -> Unit = {
            AnimatedVisibility(
                visible = visible,
                modifier = if (set(mask, 1) || modifier == null) Modifier else modifier,
                enter = if (set(mask, 2) || enter == null) fadeIn() + expandIn() else enter,
                exit = if (set(mask, 3) || exit == null) shrinkOut() + fadeOut() else exit,
                label = if (set(mask, 4) || label == null) "AnimatedVisibility" else label,
                content = content as @Composable AnimatedVisibilityScope.() -> Unit
            )
        }
        (visibility as (Composer, Int) -> Unit)(composer, 0)
    }

    @JvmStatic fun m0(enter: EnterTransition, exit: ExitTransition): ContentTransform = enter togetherWith exit

    /** collectAsStateWithLifecycle of a StateFlow; mask bit 1 takes the local lifecycle owner. */
    @JvmStatic fun v(flow: StateFlow<*>, owner: LifecycleOwner?, composer: Composer, mask: Int): State<*> {
        var state: State<*>? = null
        val collect: @Composable () -> Unit = {
            state = flow.collectAsStateWithLifecycle(if (set(mask, 1) || owner == null) LocalLifecycleOwner.current else owner)
        }
        (collect as (Composer, Int) -> Unit)(composer, 0)
        return state!!
    }

    /**
     * rememberConstraintLayoutMeasurePolicy(scope, remeasureRequester, measurer): the measure policy
     * of an inline ConstraintLayout and the callback its content calls when its helpers change.
     */
    @JvmStatic fun f0(
        scope: ConstraintLayoutScope, remeasureRequester: MutableState<*>, measurer: Measurer, composer: Composer
    ): Pair<MeasurePolicy, () -> Unit> {
        val requester = remeasureRequester as MutableState<Boolean>
        var constraintSet = composer.rememberedValue()
        if (constraintSet === Composer.Empty) {
            constraintSet = ConstraintSetForInlineDsl(scope)
            composer.updateRememberedValue(constraintSet)
        }
        val set = constraintSet as ConstraintSetForInlineDsl
        var pair = composer.rememberedValue()
        if (pair === Composer.Empty) {
            val policy = MeasurePolicy { measurables, constraints ->
                val size = measurer.performMeasure(constraints, layoutDirection, set, measurables, 257)
                requester.value
                layout(size.width, size.height) { val placement = this; with(measurer) { placement.performLayout(measurables) } }
            }
            val onHelpersChanged = {
                requester.value = !requester.value
                set.knownDirty = true
            }
            pair = policy to onHelpersChanged
            composer.updateRememberedValue(pair)
        }
        return pair as Pair<MeasurePolicy, () -> Unit>
    }
}
