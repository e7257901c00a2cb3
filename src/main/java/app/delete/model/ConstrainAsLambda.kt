/*
 * Supplies reusable constraint blocks for ConstraintLayout's constrainAs; the variant picks which
 * parent edges an element links to, shared through two companion instances.
 */
package app.delete.model

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

class ConstrainAsLambda(private val variant: Int) : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        // Variant 0 links to start, end and top with no margins; every other value, not only 1,
        // takes the padded bottom branch.
        when (variant) {
            0 -> {
                val refs = p1.parent
                p1.start.linkTo(refs.start)
                p1.end.linkTo(refs.end)
                p1.top.linkTo(refs.top)
            }
            else -> {
                val refs = p1.parent
                p1.start.linkTo(refs.start, 16.dp)
                p1.end.linkTo(refs.end, 16.dp)
                p1.bottom.linkTo(refs.bottom, 16.dp)
                // The width stretches between the start and end links, so the element fills the
                // parent less 16dp on each side.
                p1.width = Dimension.fillToConstraints
            }
        }
    }

    companion object {
        val plainConstraints    = ConstrainAsLambda(0)
        val paddedConstraints    = ConstrainAsLambda(1)
    }
}
