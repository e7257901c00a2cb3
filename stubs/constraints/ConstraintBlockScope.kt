// Thin adapter: constraints.ConstraintBlockScope is constraintlayout-compose's ConstrainScope (the
// receiver of a constrainAs block); applyDimension sets its width, as the onboarding blocks that
// pin start and end call it.
package constraints

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

typealias ConstraintBlockScope = ConstrainScope

fun ConstrainScope.applyDimension(dimension: Dimension) {
    width = dimension
}
