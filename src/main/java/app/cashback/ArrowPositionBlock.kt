/*
 * Constraint block for a row's leading element: it starts 16dp after the parent's start, ends just
 * before a trailing anchor and takes vertical gaps from the parent's top and bottom. RowContent
 * builds and remembers one per row kind.
 */
package app.cashback

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * startMargin sets the gap to the parent's top and topMargin the gap to its bottom, both in dp.
 */
class ArrowPositionBlock(val startMargin: Float, val topMargin: Float, val anchorRef: ConstrainedLayoutReference, val switchIndex: Int) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        when (switchIndex) {
            // Case 0 leaves 8dp before the anchor and other values leave 4dp. In both cases the
            // width fills the span between the links.
            0 -> {
                constrainScope.width = Dimension.fillToConstraints
                val parent = constrainScope.parent
                constrainScope.start.linkTo(parent.start, 16.dp)
                constrainScope.top.linkTo(parent.top, startMargin.dp)
                constrainScope.bottom.linkTo(parent.bottom, topMargin.dp)
                constrainScope.end.linkTo(anchorRef.start, 8.dp)
            }
            else -> {
                val parent = constrainScope.parent
                constrainScope.start.linkTo(parent.start, 16.dp)
                constrainScope.top.linkTo(parent.top, startMargin.dp)
                constrainScope.bottom.linkTo(parent.bottom, topMargin.dp)
                constrainScope.end.linkTo(anchorRef.start, 4.dp)
                constrainScope.width = Dimension.fillToConstraints
            }
        }
    }
}
