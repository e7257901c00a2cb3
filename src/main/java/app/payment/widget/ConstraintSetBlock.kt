/*
 * Implements a function of ConstrainScope that applies one of 29 numbered edge layouts, or a
 * fallback, to the scope it receives; an integer fixed at construction chooses the layout. Each
 * case ties edges of the scope to edges of either scope.refs or otherRef. It uses link for start
 * and end edges and addAnchor for top and bottom edges, and some cases also set width or height to
 * a fill dimension. HorizontalConstraints and UiHelpers are one object imported under two names,
 * so both call styles reach the same helper. An index outside 0 to 28 falls to the else branch.
 */
package app.payment.widget

import app.ui.lambda3.ConstrainedDimension
import app.ui.lambda3.ConstrainScope
import app.ui.lambda3.ConstrainedRefs
import app.ui.lambda3.Dimension
import app.util.HorizontalConstraints
import app.util.HorizontalConstraints as UiHelpers
import app.ui.lambda3.refs
import constraint.height
import constraint.width

/**
 * Constraint block for the payment widgets; [caseIndex] picks the layout,
 * [otherRef] is the sibling reference the element is anchored to.
 */
class ConstraintSetBlock(val otherRef: ConstrainedRefs, index: Int): (ConstrainScope) -> Unit {
    /**
     * Read-only and read on every invoke, so an instance applies the same case each time it runs;
     * a different layout needs a new instance.
     */
    val caseIndex = index

    /**
     * Runs only the calls of the selected branch and returns Unit, so any effect is whatever the
     * scope and helper calls record. Values 0 through 28 have their own branches, and every other
     * value, negatives included, takes else.
     */
    override fun invoke(scope: ConstrainScope) {
        when (caseIndex) {
            0 -> {
                // Case 0 links start to otherRef.end and end to scope.refs.end, and sets width to
                // fill. Case 9 makes the same calls but passes 8f on the start link.
                HorizontalConstraints.link(scope.end, scope.refs.end)
                UiHelpers.addAnchor(scope.top, scope.refs.top)
                HorizontalConstraints.link(scope.start, otherRef.end)
                scope.width(ConstrainedDimension(Dimension.fill))
            }
            1 -> {
                HorizontalConstraints.link(scope.start, scope.refs.start)
                HorizontalConstraints.link(scope.end, scope.refs.end)
                // Case 1 is the only branch that passes numbers to both vertical anchors: 16f on
                // the top anchor to otherRef.bottom and 24f on the bottom anchor to
                // scope.refs.bottom.
                UiHelpers.addAnchor(scope.top, otherRef.bottom, 16f)
                UiHelpers.addAnchor(scope.bottom, scope.refs.bottom, 24f)
            }
            2 -> {
                // Case 2 sets no start edge; it links only the end, with 12f. Top and bottom both
                // follow otherRef, which lines the element up vertically with it.
                HorizontalConstraints.link(scope.end, scope.refs.end, 12f)
                UiHelpers.addAnchor(scope.top, otherRef.top)
                UiHelpers.addAnchor(scope.bottom, otherRef.bottom)
            }
            3 -> {
                // Case 3 passes 16f to both horizontal links and 8f on the top anchor to
                // otherRef.bottom. Case 11 repeats it with no number on the top anchor.
                HorizontalConstraints.link(scope.start, scope.refs.start, 16f)
                HorizontalConstraints.link(scope.end, scope.refs.end, 16f)
                UiHelpers.addAnchor(scope.top, otherRef.bottom, 8f)
                scope.width(ConstrainedDimension(Dimension.fill))
            }
            4 -> {
                HorizontalConstraints.link(scope.start, scope.refs.start)
                HorizontalConstraints.link(scope.end, scope.refs.end)
                scope.width(ConstrainedDimension(Dimension.fill))
                UiHelpers.addAnchor(scope.top, otherRef.bottom, 12f)
            }
            5 -> {
                // Cases 5 and 10 make the same three calls in the same order, so they give the
                // same layout.
                HorizontalConstraints.link(scope.start, scope.refs.start)
                HorizontalConstraints.link(scope.end, scope.refs.end)
                UiHelpers.addAnchor(scope.top, otherRef.bottom)
            }
            6 -> {
                HorizontalConstraints.link(scope.start, otherRef.end)
                UiHelpers.addAnchor(scope.top, scope.refs.top)
                UiHelpers.addAnchor(scope.bottom, scope.refs.bottom)
            }
            7 -> {
                UiHelpers.addAnchor(scope.top, scope.refs.top)
                UiHelpers.addAnchor(scope.bottom, scope.refs.bottom)
                // Case 7 makes the same calls as case 8, in a different order, and also passes 4f
                // on the end link to otherRef.start.
                HorizontalConstraints.link(scope.end, otherRef.start, 4f)
            }
            8 -> {
                HorizontalConstraints.link(scope.end, otherRef.start)
                UiHelpers.addAnchor(scope.top, scope.refs.top)
                UiHelpers.addAnchor(scope.bottom, scope.refs.bottom)
            }
            9 -> {
                HorizontalConstraints.link(scope.end, scope.refs.end)
                UiHelpers.addAnchor(scope.top, scope.refs.top)
                HorizontalConstraints.link(scope.start, otherRef.end, 8f)
                scope.width(ConstrainedDimension(Dimension.fill))
            }
            10 -> {
                HorizontalConstraints.link(scope.start, scope.refs.start)
                HorizontalConstraints.link(scope.end, scope.refs.end)
                UiHelpers.addAnchor(scope.top, otherRef.bottom)
            }
            11 -> {
                HorizontalConstraints.link(scope.start, scope.refs.start, 16f)
                HorizontalConstraints.link(scope.end, scope.refs.end, 16f)
                UiHelpers.addAnchor(scope.top, otherRef.bottom)
                scope.width(ConstrainedDimension(Dimension.fill))
            }
            12 -> {
                UiHelpers.addAnchor(scope.top, scope.refs.top)
                HorizontalConstraints.link(scope.start, scope.refs.start)
                HorizontalConstraints.link(scope.end, scope.refs.end)
                UiHelpers.addAnchor(scope.bottom, otherRef.top)
            }
            13 -> {
                HorizontalConstraints.link(scope.start, scope.refs.start)
                // Case 13 sets only start and end and leaves both vertical edges unset.
                HorizontalConstraints.link(scope.end, otherRef.start)
            }
            14 -> {
                // Cases 14 and 27 make the same five calls in the same order. Case 17 is the same
                // without the bottom anchor.
                scope.width(ConstrainedDimension(Dimension.fill))
                HorizontalConstraints.link(scope.start, scope.refs.start)
                UiHelpers.addAnchor(scope.top, scope.refs.top)
                UiHelpers.addAnchor(scope.bottom, scope.refs.bottom)
                HorizontalConstraints.link(scope.end, otherRef.start)
            }
            15 -> {
                HorizontalConstraints.link(scope.start, scope.refs.start)
                HorizontalConstraints.link(scope.end, scope.refs.end)
                UiHelpers.addAnchor(scope.top, scope.refs.top)
                UiHelpers.addAnchor(scope.bottom, otherRef.top)
                // Case 15 sets height to fill, with top at scope.refs.top and bottom at
                // otherRef.top. Case 23 adds width fill to the same anchors.
                scope.height(ConstrainedDimension(Dimension.fill))
            }
            16 -> {
                HorizontalConstraints.link(scope.start, scope.refs.start)
                UiHelpers.addAnchor(scope.top, otherRef.top)
                UiHelpers.addAnchor(scope.bottom, otherRef.bottom)
            }
            17 -> {
                scope.width(ConstrainedDimension(Dimension.fill))
                HorizontalConstraints.link(scope.start, scope.refs.start)
                UiHelpers.addAnchor(scope.top, scope.refs.top)
                HorizontalConstraints.link(scope.end, otherRef.start)
            }
            18 -> {
                HorizontalConstraints.link(scope.start, scope.refs.start)
                // Case 18 sets only the start edge and a top anchor with 4f to otherRef.bottom; it
                // sets no end or bottom edge.
                UiHelpers.addAnchor(scope.top, otherRef.bottom, 4f)
            }
            19 -> {
                // Case 19 makes the same three calls as the else branch, in a different order.
                HorizontalConstraints.link(scope.start, otherRef.end)
                UiHelpers.addAnchor(scope.top, otherRef.top)
                UiHelpers.addAnchor(scope.bottom, otherRef.bottom)
            }
            20 -> {
                HorizontalConstraints.link(scope.end, scope.refs.end)
                UiHelpers.addAnchor(scope.top, otherRef.top)
                UiHelpers.addAnchor(scope.bottom, otherRef.bottom)
            }
            21 -> {
                scope.width(ConstrainedDimension(Dimension.fill))
                UiHelpers.addAnchor(scope.top, otherRef.bottom)
                HorizontalConstraints.link(scope.start, scope.refs.start)
                HorizontalConstraints.link(scope.end, scope.refs.end)
                UiHelpers.addAnchor(scope.bottom, scope.refs.bottom)
            }
            22 -> {
                HorizontalConstraints.link(scope.start, scope.refs.start)
                UiHelpers.addAnchor(scope.top, otherRef.top)
                UiHelpers.addAnchor(scope.bottom, otherRef.bottom)
                // Case 22 is case 16 with height fill added.
                scope.height(ConstrainedDimension(Dimension.fill))
            }
            23 -> {
                HorizontalConstraints.link(scope.start, scope.refs.start)
                HorizontalConstraints.link(scope.end, scope.refs.end)
                UiHelpers.addAnchor(scope.bottom, otherRef.top)
                UiHelpers.addAnchor(scope.top, scope.refs.top)
                scope.height(ConstrainedDimension(Dimension.fill))
                scope.width(ConstrainedDimension(Dimension.fill))
            }
            24 -> {
                HorizontalConstraints.link(scope.start, scope.refs.start)
                UiHelpers.addAnchor(scope.top, scope.refs.top)
                HorizontalConstraints.link(scope.end, scope.refs.end)
                UiHelpers.addAnchor(scope.bottom, otherRef.top)
                scope.width(ConstrainedDimension(Dimension.fill))
            }
            25 -> {
                UiHelpers.addAnchor(scope.top, otherRef.bottom, 16f)
                HorizontalConstraints.link(scope.start, scope.refs.start)
                HorizontalConstraints.link(scope.end, scope.refs.end)
                scope.width(ConstrainedDimension(Dimension.fill))
            }
            26 -> {
                UiHelpers.addAnchor(scope.top, otherRef.bottom, 16f)
                HorizontalConstraints.link(scope.start, scope.refs.start)
                HorizontalConstraints.link(scope.end, scope.refs.end)
                // Case 26 differs from case 25 by anchoring bottom at scope.refs.bottom instead of
                // setting width to fill.
                UiHelpers.addAnchor(scope.bottom, scope.refs.bottom)
            }
            27 -> {
                scope.width(ConstrainedDimension(Dimension.fill))
                HorizontalConstraints.link(scope.start, scope.refs.start)
                UiHelpers.addAnchor(scope.top, scope.refs.top)
                UiHelpers.addAnchor(scope.bottom, scope.refs.bottom)
                HorizontalConstraints.link(scope.end, otherRef.start)
            }
            28 -> {
                scope.width(ConstrainedDimension(Dimension.fill))
                // Case 28 is case 21 with height fill added.
                scope.height(ConstrainedDimension(Dimension.fill))
                UiHelpers.addAnchor(scope.top, otherRef.bottom)
                HorizontalConstraints.link(scope.start, scope.refs.start)
                HorizontalConstraints.link(scope.end, scope.refs.end)
                UiHelpers.addAnchor(scope.bottom, scope.refs.bottom)
            }
            else -> {
                // Fallback for any index above 28 or below 0: top and bottom follow otherRef, and
                // start is linked to otherRef.end.
                UiHelpers.addAnchor(scope.top, otherRef.top)
                UiHelpers.addAnchor(scope.bottom, otherRef.bottom)
                HorizontalConstraints.link(scope.start, otherRef.end)
            }
        }
    }

}
