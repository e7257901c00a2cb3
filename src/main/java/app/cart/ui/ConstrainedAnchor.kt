/*
 * Holds reusable ConstrainScope lambdas for Modifier.constrainAs. Each pins one horizontal edge to
 * the parent and centers vertically with top and bottom links.
 */
package app.cart.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/** Shared constraint blocks for `Modifier.constrainAs`. */
object ConstrainedAnchor {
    val startConstraint: ConstrainScope.() -> Unit = {
        start.linkTo(parent.start)
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
    }

    val centerConstraint: ConstrainScope.() -> Unit = {
        start.linkTo(parent.start)
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
    }

    val endConstraint: ConstrainScope.() -> Unit = {
        end.linkTo(parent.end)
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
    }

    /**
     * Ties the end edge to the parent's end with a 16 dp margin, and keeps the same vertical links
     * as the other blocks.
     */
    val bottomConstraint: ConstrainScope.() -> Unit = {
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
        end.linkTo(parent.end, margin = 16.dp)
    }
}
