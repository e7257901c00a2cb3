/*
 * A constraint block that pins an element's four edges to its parent and stretches its width to
 * fill the space between the start and end links.
 */
package orderlist.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import kotlin.jvm.functions.Function1

object OrderListConstraints : Function1<ConstrainScope, Unit> {

    override fun invoke(scope: ConstrainScope) {
        val refs = scope.parent
        scope.start.linkTo(refs.start)
        scope.end.linkTo(refs.end)
        scope.top.linkTo(refs.top)
        scope.bottom.linkTo(refs.bottom)
        scope.width = Dimension.fillToConstraints
    }
}
