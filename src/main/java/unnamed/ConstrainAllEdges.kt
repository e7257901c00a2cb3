/*
 * Pins a composable to all four edges of its ConstraintLayout parent, with a 4 dp end margin and
 * no margin elsewhere.
 */
package unnamed

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object ConstrainAllEdges : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        val ref = scope.parent

        scope.start.linkTo(ref.start, 0.dp)

        scope.end.linkTo(ref.end, 4.dp)

        scope.top.linkTo(ref.top, 0.dp)

        scope.bottom.linkTo(ref.bottom, 0.dp)
    }
}
