/*
 * Sets the layout constraints of one item by linking the edges of the received scope to anchorRef,
 * parentRef or scope.parent, with per-edge margins, and by setting its width and sometimes its
 * height. The class is a one-argument function over ConstrainScope, so an instance can be passed
 * wherever such a block is expected. invoke runs the single when branch fixed by caseIndex at
 * construction, and all fields are read-only, so repeated calls apply the same links. Most
 * branches stack the item between anchorRef's bottom and parentRef's top; the others place it
 * beside or above a ref, or against the parent's edges.
 */
package app.ui.compose2

import app.data.session.ConstrainedDimension
import app.ui.lambda3.ConstrainScope
import app.ui.lambda3.ConstrainedRefs
import app.ui.lambda3.Dimension
import app.ui.support.DimensionFraction
import app.ui.lambda3.setWidth
import app.ui.lambda3.setHeight
import app.ui.lambda3.linkTo

/**
 * Constraint set applied inside a constrainAs block; [caseIndex] selects the layout variant.
 */
class ConstraintBlock(
    val anchorRef: ConstrainedRefs,
    val parentRef: ConstrainedRefs,
    val caseIndex: Int
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        // Any index outside 0 to 28, negative ones included, falls to else, which makes the same
        // calls as branch 0; branch 14 also matches 0, only in another order.
        when (caseIndex) {
            // Full parent width, from anchorRef's bottom to parentRef's top with no margins;
            // fillToConstraints width follows the start and end links.
            0 -> {
                scope.top.linkTo(anchorRef.bottom)
                scope.bottom.linkTo(parentRef.top)
                val items = scope.parent
                scope.start.linkTo(items.start)
                scope.end.linkTo(items.end)
                scope.setWidth(ConstrainedDimension(Dimension.fillToConstraints))
            }
            // Branch 0 with a margin of 8 on all four edges, so the item is also inset 8 from the
            // parent's sides; 10 and 28 keep 8 only on top and bottom.
            1 -> {
                scope.top.linkTo(anchorRef.bottom, 8F)
                val items = scope.parent
                scope.start.linkTo(items.start, 8F)
                scope.end.linkTo(items.end, 8F)
                scope.bottom.linkTo(parentRef.top, 8F)
                scope.setWidth(ConstrainedDimension(Dimension.fillToConstraints))
            }
            // Only vertical links, 4 on each end, so the fillToConstraints width gets no start or
            // end bound in this branch.
            2 -> {
                scope.setWidth(ConstrainedDimension(Dimension.fillToConstraints))
                scope.top.linkTo(anchorRef.bottom, 4F)
                scope.bottom.linkTo(parentRef.top, 4F)
            }
            // Branch 0 with 4 of margin above and below and none at the sides.
            3 -> {
                scope.top.linkTo(anchorRef.bottom, 4F)
                val items = scope.parent
                scope.start.linkTo(items.start)
                scope.end.linkTo(items.end)
                scope.bottom.linkTo(parentRef.top, 4F)
                scope.setWidth(ConstrainedDimension(Dimension.fillToConstraints))
            }
            // Asymmetric: no gap under anchorRef, 8 above parentRef.
            4 -> {
                scope.top.linkTo(anchorRef.bottom)
                val items = scope.parent
                scope.start.linkTo(items.start)
                scope.end.linkTo(items.end)
                scope.bottom.linkTo(parentRef.top, 8F)
                scope.setWidth(ConstrainedDimension(Dimension.fillToConstraints))
            }
            // Horizontal bounds come from anchorRef's start and end rather than the parent's, so
            // the item lines up with anchorRef; 13 and 18 do the same.
            5 -> {
                scope.top.linkTo(anchorRef.bottom)
                scope.start.linkTo(anchorRef.start)
                scope.end.linkTo(anchorRef.end)
                scope.bottom.linkTo(parentRef.top, 8F)
                scope.setWidth(ConstrainedDimension(Dimension.fillToConstraints))
            }
            // Only branch that sets height to wrapContent; 11, 24 and 25 fill height instead, and
            // the rest leave it alone.
            6 -> {
                scope.top.linkTo(anchorRef.bottom)
                val items = scope.parent
                scope.start.linkTo(items.start)
                scope.end.linkTo(items.end)
                scope.bottom.linkTo(parentRef.top)
                scope.setWidth(ConstrainedDimension(Dimension.fillToConstraints))
                scope.setHeight(ConstrainedDimension(Dimension.wrapContent))
            }
            // 7 and 8 are mirror halves around anchorRef: 7 spans from the parent's start to
            // anchorRef's start, 8 from anchorRef's end to the parent's end, both from the
            // parent's top to parentRef's top.
            7 -> {
                val items = scope.parent
                scope.top.linkTo(items.top)
                scope.start.linkTo(items.start)
                scope.end.linkTo(anchorRef.start)
                scope.bottom.linkTo(parentRef.top)
                scope.setWidth(ConstrainedDimension(Dimension.fillToConstraints))
            }
            8 -> {
                val items = scope.parent
                scope.top.linkTo(items.top)
                scope.start.linkTo(anchorRef.end)
                scope.end.linkTo(items.end)
                scope.bottom.linkTo(parentRef.top)
                scope.setWidth(ConstrainedDimension(Dimension.fillToConstraints))
            }
            // parentRef acts as a side neighbour: the item starts at its end and runs to the
            // parent's end, from anchorRef's bottom to the parent's bottom.
            9 -> {
                scope.top.linkTo(anchorRef.bottom)
                val items = scope.parent
                scope.end.linkTo(items.end)
                scope.start.linkTo(parentRef.end)
                scope.bottom.linkTo(items.bottom)
                scope.setWidth(ConstrainedDimension(Dimension.fillToConstraints))
            }
            10 -> {
                scope.top.linkTo(anchorRef.bottom, 8F)
                val items = scope.parent
                scope.start.linkTo(items.start)
                scope.end.linkTo(items.end)
                scope.bottom.linkTo(parentRef.top, 8F)
                scope.setWidth(ConstrainedDimension(Dimension.fillToConstraints))
            }
            // Fills both width and height in the gap from anchorRef's end to parentRef's start,
            // over the parent's full height; 25 adds 16 at top and bottom.
            11 -> {
                val items = scope.parent
                scope.top.linkTo(items.top)
                scope.bottom.linkTo(items.bottom)
                scope.start.linkTo(anchorRef.end)
                scope.end.linkTo(parentRef.start)
                scope.setWidth(ConstrainedDimension(Dimension.fillToConstraints))
                scope.setHeight(ConstrainedDimension(Dimension.fillToConstraints))
            }
            // Top is tied to the parent's top with 16, not to anchorRef, while anchorRef still
            // gives the horizontal bounds.
            12 -> {
                val items = scope.parent
                scope.top.linkTo(items.top, 16F)
                scope.start.linkTo(anchorRef.start)
                scope.end.linkTo(anchorRef.end)
                scope.bottom.linkTo(parentRef.top, 4F)
                scope.setWidth(ConstrainedDimension(Dimension.fillToConstraints))
            }
            13 -> {
                scope.top.linkTo(anchorRef.bottom, 16F)
                scope.start.linkTo(anchorRef.start)
                scope.end.linkTo(anchorRef.end)
                scope.bottom.linkTo(parentRef.top, 8F)
                scope.setWidth(ConstrainedDimension(Dimension.fillToConstraints))
            }
            14 -> {
                scope.setWidth(ConstrainedDimension(Dimension.fillToConstraints))
                scope.top.linkTo(anchorRef.bottom)
                scope.bottom.linkTo(parentRef.top)
                val items = scope.parent
                scope.start.linkTo(items.start)
                scope.end.linkTo(items.end)
            }
            // Width is a DimensionFraction built from 0.5F and 2 rather than fillToConstraints; 15
            // sits above parentRef, 16 below it, both between anchorRef's end and the parent's
            // end.
            15 -> {
                scope.setWidth(ConstrainedDimension(DimensionFraction(0.5F, 2)))
                scope.start.linkTo(anchorRef.end)
                val items = scope.parent
                scope.end.linkTo(items.end)
                scope.top.linkTo(items.top)
                scope.bottom.linkTo(parentRef.top)
            }
            16 -> {
                scope.setWidth(ConstrainedDimension(DimensionFraction(0.5F, 2)))
                scope.start.linkTo(anchorRef.end)
                val items = scope.parent
                scope.end.linkTo(items.end)
                scope.bottom.linkTo(items.bottom)
                scope.top.linkTo(parentRef.bottom)
            }
            // Sits above anchorRef, from the parent's top to anchorRef's top, ending at
            // parentRef's start with no start link.
            17 -> {
                scope.setWidth(ConstrainedDimension(Dimension.fillToConstraints))
                val items = scope.parent
                scope.top.linkTo(items.top)
                scope.bottom.linkTo(anchorRef.top)
                scope.end.linkTo(parentRef.start)
            }
            18 -> {
                scope.setWidth(ConstrainedDimension(Dimension.fillToConstraints))
                scope.top.linkTo(anchorRef.bottom)
                scope.start.linkTo(anchorRef.start)
                scope.end.linkTo(anchorRef.end)
                scope.bottom.linkTo(parentRef.top)
            }
            // No width and no horizontal link, only the vertical span.
            19 -> {
                scope.top.linkTo(anchorRef.bottom)
                scope.bottom.linkTo(parentRef.top)
            }
            // Roles flip: the item sits below parentRef and above anchorRef, 8 from each.
            20 -> {
                scope.setWidth(ConstrainedDimension(Dimension.fillToConstraints))
                scope.bottom.linkTo(anchorRef.top, 8F)
                scope.top.linkTo(parentRef.bottom, 8F)
            }
            // Sets no size; only a start 4 after anchorRef's end and a top level with parentRef's
            // top.
            21 -> {
                scope.start.linkTo(anchorRef.end, 4F)
                scope.top.linkTo(parentRef.top)
            }
            // Top level with anchorRef's top, start 4 after parentRef's end, bottom at the
            // parent's bottom; no end link.
            22 -> {
                scope.setWidth(ConstrainedDimension(Dimension.fillToConstraints))
                scope.bottom.linkTo(scope.parent.bottom)
                scope.top.linkTo(anchorRef.top)
                scope.start.linkTo(parentRef.end, 4F)
            }
            // Matches anchorRef's vertical extent and ends at parentRef's end; no start link.
            23 -> {
                scope.setWidth(ConstrainedDimension(Dimension.fillToConstraints))
                scope.top.linkTo(anchorRef.top)
                scope.bottom.linkTo(anchorRef.bottom)
                scope.end.linkTo(parentRef.end)
            }
            // Branch 10 plus fillToConstraints height.
            24 -> {
                scope.top.linkTo(anchorRef.bottom, 8F)
                val items = scope.parent
                scope.start.linkTo(items.start)
                scope.end.linkTo(items.end)
                scope.bottom.linkTo(parentRef.top, 8F)
                scope.setWidth(ConstrainedDimension(Dimension.fillToConstraints))
                scope.setHeight(ConstrainedDimension(Dimension.fillToConstraints))
            }
            25 -> {
                val items = scope.parent
                scope.top.linkTo(items.top, 16F)
                scope.bottom.linkTo(items.bottom, 16F)
                scope.start.linkTo(anchorRef.end)
                scope.end.linkTo(parentRef.start)
                scope.setHeight(ConstrainedDimension(Dimension.fillToConstraints))
                scope.setWidth(ConstrainedDimension(Dimension.fillToConstraints))
            }
            // The start link to anchorRef's end uses -4, the only negative margin in the class;
            // bottom aligns with parentRef's bottom.
            26 -> {
                scope.top.linkTo(scope.parent.top)
                scope.start.linkTo(anchorRef.end, -4F)
                scope.bottom.linkTo(parentRef.bottom)
                scope.setWidth(ConstrainedDimension(Dimension.fillToConstraints))
            }
            // Unequal gaps: 4 below anchorRef, 16 above parentRef.
            27 -> {
                scope.top.linkTo(anchorRef.bottom, 4F)
                scope.start.linkTo(scope.parent.start)
                scope.end.linkTo(scope.parent.end)
                scope.bottom.linkTo(parentRef.top, 16F)
                scope.setWidth(ConstrainedDimension(Dimension.fillToConstraints))
            }
            // Same calls as 10.
            28 -> {
                scope.top.linkTo(anchorRef.bottom, 8F)
                val items = scope.parent
                scope.start.linkTo(items.start)
                scope.end.linkTo(items.end)
                scope.bottom.linkTo(parentRef.top, 8F)
                scope.setWidth(ConstrainedDimension(Dimension.fillToConstraints))
            }
            else -> {
                // Keeping this equal to branch 0 means an unmatched index still yields a
                // full-width item between the two refs.
                scope.top.linkTo(anchorRef.bottom)
                scope.bottom.linkTo(parentRef.top)
                val items = scope.parent
                scope.start.linkTo(items.start)
                scope.end.linkTo(items.end)
                scope.setWidth(ConstrainedDimension(Dimension.fillToConstraints))
            }
        }
    }
}
