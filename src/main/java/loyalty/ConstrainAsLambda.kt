/*
 * A reusable ConstraintLayout block that pins a composable 16 dp above the parent's bottom and
 * centres it between the parent's start and end.
 */
package loyalty

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal class ConstrainAsLambda : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        val refs = constrainScope.parent
        constrainScope.bottom.linkTo(refs.bottom, 16.dp)
        constrainScope.start.linkTo(refs.start)
        constrainScope.end.linkTo(refs.end)
    }
}
