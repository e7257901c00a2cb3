/*
 * A single function type whose behaviour is chosen by the case number given at construction. Case
 * 0 returns Unit, and case 1 builds a 750 ms cross-fade content transform. Cases 2 and 3 add
 * constraints to the ConstrainScope passed in.
 */
package app.ui.text

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.constraintlayout.compose.ConstrainScope

class TransitionLambda(val caseIndex: Int) : (Any?) -> Any {
    override fun invoke(value: Any?): Any =
        when (caseIndex) {
            0 -> Unit
            1 ->
                fadeIn(tween(750)) togetherWith
                    fadeOut(tween(750))
            2 -> {
                // Cases 2 and 3 cast the argument, so any value that is not a ConstrainScope
                // throws ClassCastException.
                val it = value as ConstrainScope
                // Linking start and end at the default bias centres the item horizontally along
                // the parent's bottom.
                it.bottom.linkTo(it.parent.bottom)
                it.start.linkTo(it.parent.start)
                it.end.linkTo(it.parent.end)
            }
            else -> {
                // Every case number outside 0 to 2 ends up here and pins only the end edge.
                val it = value as ConstrainScope
                it.end.linkTo(it.parent.end)
            }
        }

    companion object {
        val ENTER_TRANSITION = TransitionLambda(0)
        val EXIT_TRANSITION = TransitionLambda(1)
        val CONSTRAIN_BOX = TransitionLambda(2)
        val CONSTRAIN_END = TransitionLambda(3)
    }
}
