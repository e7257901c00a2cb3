/*
 * Chooses the enter or exit animation for a navigation transition. The choice depends on whether a
 * pop is in progress, which is read from the navigator's `popInProgress` state. The destination
 * hierarchy is walked from the entry's destination outward, and the first `ComposableDestination`
 * whose matching spec yields a non-null animation is used. During a pop, `activeFallback` supplies
 * the default; otherwise `inactiveFallback` does.
 */
package app.ui

import animation.EnterAnimation
import animation.ExitAnimation
import animation.TransitionScope
import common.Helpers
import navcore.BackStackEntry

class NavTransitionResolver(
    val state: ComposableNavigator,
    val activeFallback: Function1<TransitionScope, Any?>,
    val inactiveFallback: Function1<TransitionScope, Any?>,
    val kind: Int,
) : Function1<TransitionScope, Any?> {

    // Kind 0 resolves enter animations of the target entry, any other kind exit animations of the initial entry.
    // The first animation found up the destination hierarchy wins, else the fallback is used.
    override fun invoke(transitionState: TransitionScope): Any? {
        if (kind == 0) {
            val destination = (transitionState.targetState() as BackStackEntry).destination as ComposableDestination
            // `popInProgress` must hold a Boolean, or the cast throws. When it is true, only the
            // pop specs are consulted.
            if (state.popInProgress.value as Boolean) {
                // Hierarchy members that are not `ComposableDestination`, or whose spec is absent
                // or returns null, give null, so the search moves on to the next parent.
                return Helpers.hierarchy(destination).firstNotNullOfOrNull {
                    if (it is ComposableDestination) it.popEnterSpec?.invoke(transitionState) as EnterAnimation? else null
                } ?: activeFallback(transitionState) as EnterAnimation?
            }
            return Helpers.hierarchy(destination).firstNotNullOfOrNull {
                if (it is ComposableDestination) it.enterSpec?.invoke(transitionState) as EnterAnimation? else null
            } ?: inactiveFallback(transitionState) as EnterAnimation?
        }

        // Exit animations come from the entry being left (`initialState`), while enter animations
        // come from the entry being shown (`targetState`).
        val destination = (transitionState.initialState() as BackStackEntry).destination as ComposableDestination
        if (state.popInProgress.value as Boolean) {
            return Helpers.hierarchy(destination).firstNotNullOfOrNull {
                if (it is ComposableDestination) it.popExitSpec?.invoke(transitionState) as ExitAnimation? else null
            } ?: activeFallback(transitionState) as ExitAnimation?
        }
        return Helpers.hierarchy(destination).firstNotNullOfOrNull {
            if (it is ComposableDestination) it.exitSpec?.invoke(transitionState) as ExitAnimation? else null
        } ?: inactiveFallback(transitionState) as ExitAnimation?
    }
}
