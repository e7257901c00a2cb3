/*
 * Supplies ready-made constraint blocks that pin a ConstraintLayout child to chosen edges of its
 * parent, picked by an index fixed at construction.
 */
package app.review.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstraintAnchorLambda(private val index: Int) : (ConstrainScope) -> Unit {

    companion object {
        const val TOP_ANCHORS = 0
        const val START_ANCHORS = 1
        const val END_ANCHORS = 2

        @JvmField
        val anchorBottomStartEnd = ConstraintAnchorLambda(TOP_ANCHORS)

        @JvmField
        val anchorAllSides = ConstraintAnchorLambda(START_ANCHORS)

        @JvmField
        val anchorTopBottomEnd = ConstraintAnchorLambda(END_ANCHORS)
    }

    override fun invoke(p1: ConstrainScope) {
        when (index) {
            // Index 0 links bottom, start and end to the parent and leaves top free, so the child
            // hugs the bottom edge across its width.
            TOP_ANCHORS -> {
                val refs: ConstrainedLayoutReference = p1.parent
                p1.bottom.linkTo(refs.bottom)
                p1.start.linkTo(refs.start)
                p1.end.linkTo(refs.end)
            }
            // Index 1 links all four edges to the parent; the review list screen uses it to make
            // the list fill the layout.
            START_ANCHORS -> {
                val refs: ConstrainedLayoutReference = p1.parent
                p1.top.linkTo(refs.top)
                p1.start.linkTo(refs.start)
                p1.end.linkTo(refs.end)
                p1.bottom.linkTo(refs.bottom)
            }
            else -> {
                val refs: ConstrainedLayoutReference = p1.parent
                p1.top.linkTo(refs.top)
                p1.bottom.linkTo(refs.bottom)
                p1.end.linkTo(refs.end)
            }
        }
    }
}
