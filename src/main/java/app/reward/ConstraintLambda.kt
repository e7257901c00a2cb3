/*
 * Supplies reusable ConstraintLayout constraint blocks that pin a child to the parent's start or
 * end edge while centering it vertically between the parent's top and bottom.
 */
package app.reward

import androidx.constraintlayout.compose.ConstrainScope

class ConstraintLambda(val kind: Int) : (ConstrainScope) -> Unit {
    override operator fun invoke(scope: ConstrainScope) {
        // Kind 0 picks the start edge, and any other value, including negatives, picks the end
        // edge.
        when (kind) {
            0 -> {
                scope.start.linkTo(scope.parent.start)
                scope.top.linkTo(scope.parent.top)
                scope.bottom.linkTo(scope.parent.bottom)
            }
            else -> {
                scope.end.linkTo(scope.parent.end)
                scope.top.linkTo(scope.parent.top)
                scope.bottom.linkTo(scope.parent.bottom)
            }
        }
    }
    companion object {
        val startConstraints = ConstraintLambda(0)
        val endConstraints = ConstraintLambda(1)
    }
}
