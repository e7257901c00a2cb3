/*
 * Puts three callbacks behind one function type, chosen by an action code: two ConstraintLayout
 * constraint blocks and a delay chooser. The companion keeps one shared instance per code, which
 * callers cast to the block type they need.
 */
package app.basket.option

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/** Constraint blocks pinning a layout to its parent, and a delay picked from a pair's flag. */
internal class ConstraintLambda(
    private val action: Int,
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (action) {
            0 -> {
                val scope = p1 as ConstrainScope
                val parent = scope.parent
                // Only start, end and top are linked, so the bottom edge is left free.
                scope.start.linkTo(parent.start)
                scope.end.linkTo(parent.end)
                scope.top.linkTo(parent.top)
                return Unit
            }

            1 -> {
                val scope = p1 as ConstrainScope
                val parent = scope.parent
                val margin = 8.dp
                // Only start and top are linked, each with an 8 dp margin.
                scope.start.linkTo(parent.start, margin)
                scope.top.linkTo(parent.top, margin)
                return Unit
            }

            else -> {
                val pair = p1 as Pair<*, *>
                // A pair whose first element is true gives 200, and false gives 0. A first element
                // that is not a Boolean throws ClassCastException.
                return if (pair.first as Boolean) 200L else 0L
            }
        }
    }

    companion object {
        val zeroMarginConstraints = ConstraintLambda(0)
        val marginConstraints = ConstraintLambda(1)
        val animationDuration = ConstraintLambda(2)
    }
}
