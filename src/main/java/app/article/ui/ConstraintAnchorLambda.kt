/*
 * Reusable constrainAs blocks that pin a composable to one edge of its parent, chosen by an
 * integer kind.
 */
package app.article.ui

import androidx.constraintlayout.compose.ConstrainScope

class ConstraintAnchorLambda(val kind: Int) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        // Kind 0 links start to start; any other value, not only 1, links top to top.
        when (this.kind) {
            0 -> constrainScope.start.linkTo(constrainScope.parent.start)
            else -> constrainScope.top.linkTo(constrainScope.parent.top)
        }
    }

    companion object {
        val START = ConstraintAnchorLambda(0)
        val TOP = ConstraintAnchorLambda(1)
    }
}
