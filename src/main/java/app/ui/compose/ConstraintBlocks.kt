package app.ui.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * The constraints of a similar place's name (MainTabContent): from the parent's start to the
 * rating's start, below the reference above it, as wide as the room left.
 */
class ConstraintBlocks(
    private val rating: ConstrainedLayoutReference,
    private val above: ConstrainedLayoutReference,
    private val kind: Int
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(rating.start)
        scope.top.linkTo(above.bottom)
        scope.width = Dimension.fillToConstraints
    }
}
