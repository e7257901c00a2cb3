// Thin adapter: constraint.ConstraintScope is a humanized name of constraintlayout-compose's
// ConstrainScope; refs is its parent, width(d)/height(d) set its dimensions.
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
