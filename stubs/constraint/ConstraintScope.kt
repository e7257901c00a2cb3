// Thin adapter: constraint.ConstraintScope is a humanized name of constraintlayout-compose's
// ConstrainScope; refs is its parent, width(d)/height(d) set its dimensions.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package constraint

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

typealias ConstraintScope = ConstrainScope

val ConstrainScope.refs get() = parent

fun ConstrainScope.width(dimension: Dimension) {
    width = dimension
}

fun ConstrainScope.height(dimension: Dimension) {
    height = dimension
}

/**
 * constrainAs called outside a ConstraintLayoutScope receiver: the modifier carries the reference
 * and its block to the layout, whichever scope builds it.
 */
fun androidx.compose.ui.Modifier.constrainAs(
    ref: androidx.constraintlayout.compose.ConstrainedLayoutReference,
    constrainBlock: ConstrainScope.() -> Unit
): androidx.compose.ui.Modifier =
    with(androidx.constraintlayout.compose.ConstraintLayoutScope()) { this@constrainAs.constrainAs(ref, constrainBlock) }
