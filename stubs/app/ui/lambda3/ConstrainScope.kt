// Thin adapter: app.ui.lambda3.ConstrainScope is a humanized name of constraintlayout-compose's
// ConstrainScope; `refs` is the reference the element is constrained against (its parent).
package app.ui.lambda3

typealias ConstrainScope = androidx.constraintlayout.compose.ConstrainScope

val ConstrainScope.refs get() = parent

// The compiled forms the constraint blocks call: the width/height setters of ConstrainScope, and
// linkTo with a plain Float margin (in dp).
fun ConstrainScope.setWidth(dimension: androidx.constraintlayout.compose.Dimension) { width = dimension }

fun ConstrainScope.setHeight(dimension: androidx.constraintlayout.compose.Dimension) { height = dimension }

fun androidx.constraintlayout.compose.HorizontalAnchorable.linkTo(
    anchor: androidx.constraintlayout.compose.ConstraintLayoutBaseScope.HorizontalAnchor, margin: Float
) = linkTo(anchor, androidx.compose.ui.unit.Dp(margin))

fun androidx.constraintlayout.compose.VerticalAnchorable.linkTo(
    anchor: androidx.constraintlayout.compose.ConstraintLayoutBaseScope.VerticalAnchor, margin: Float
) = linkTo(anchor, androidx.compose.ui.unit.Dp(margin))
