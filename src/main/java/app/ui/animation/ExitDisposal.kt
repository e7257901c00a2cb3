@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.animation

import androidx.compose.animation.EnterExitState
import androidx.compose.animation.ExitTransition

/**
 * Whether an AnimatedContent item that has finished leaving may be disposed (MainTabContent):
 * both states are PostExit and [exit] does not ask to hold the item.
 */
class ExitDisposal(private val exit: ExitTransition, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(current: Any?, target: Any?): Any? =
        current == EnterExitState.PostExit && target == EnterExitState.PostExit && !exit.data.hold
}
