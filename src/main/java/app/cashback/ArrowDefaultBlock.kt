/*
 * Constraint block that pins a layout child to its parent's bottom edge and links it between the
 * parent's start and end.
 */
package app.cashback

import androidx.constraintlayout.compose.ConstrainScope

object ArrowDefaultBlock : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        val parent = constrainScope.parent
        constrainScope.bottom.linkTo(parent.bottom)
        constrainScope.start.linkTo(parent.start)
        constrainScope.end.linkTo(parent.end)
    }
}
