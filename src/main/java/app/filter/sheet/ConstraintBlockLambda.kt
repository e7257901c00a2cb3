/*
 * Builds reusable layout constraint blocks as function objects. Each instance holds one sibling
 * reference and an integer mode fixed at construction, and invoke applies the matching block to
 * whatever ConstrainScope it receives. A block reads the parent's edges through constrain.refs and
 * the sibling's edges through constrainedRef, then ties the scope's start, end, top and bottom to
 * them with linkHorizontal or addAnchor, some with a margin, and may set the width or height to a
 * FILL dimension. Nothing is kept between calls, so one instance can be invoked on another scope
 * and makes the same links.
 */
package app.filter.sheet

import app.data.session.ConstrainedDimension
import app.ui.lambda3.ConstrainScope
import app.ui.lambda3.ConstrainedRefs
import app.ui.lambda3.Dimension
import app.ui.lambda3.refs
import app.ui.lambda3.setHeight
import app.ui.lambda3.setWidth
import app.util.HorizontalConstraints
import app.util.UiHelpers
import kotlin.jvm.internal.Lambda

/**
 * Constraint blocks used with constrainAs, linked against [constrainedRef].
 *
 * The 'mode' parameter selects which constraint block runs.
 */
internal class ConstraintBlockLambda(
    private val constrainedRef: ConstrainedRefs,
    private val mode: Int
) : Function1<ConstrainScope, Unit>, Lambda<Unit>(1) {

    /**
     * Mutates only the scope passed in and returns Unit. The two stored fields are read but never
     * changed, so the links made depend only on mode, constrainedRef and the scope.
     */
    override fun invoke(p0: ConstrainScope) {
        val constrain = p0

        // There is no range check on mode: modes 0 to 28 have their own branches, and any other
        // value, for example -1 or 29, silently takes the final else branch instead of failing.
        when (mode) {
            // Mode 0 fills the width between the parent's start and end and runs from the parent's
            // top down to 8f above the sibling's top, so the element takes the space above the
            // sibling.
            0 -> {
                constrain.setWidth(ConstrainedDimension(Dimension.FILL))
                val parentRef = constrain.refs
                val targetRef1 = parentRef.start
                HorizontalConstraints.linkHorizontal(constrain.start, targetRef1)
                val targetRef2 = parentRef.end
                HorizontalConstraints.linkHorizontal(constrain.end, targetRef2)
                val targetRef3 = parentRef.top
                UiHelpers.addAnchor(constrain.top, targetRef3)
                val targetRef4 = constrainedRef.top
                UiHelpers.addAnchor(constrain.bottom, targetRef4, 8f)
            }
            // Mode 1 pins the element to the parent's start and top and puts its bottom on the
            // sibling's top, all without margins. No size is set, so the scope keeps its own
            // sizing.
            1 -> {
                val parentRef = constrain.refs
                val targetRef1 = parentRef.start
                HorizontalConstraints.linkHorizontal(constrain.start, targetRef1)
                val targetRef2 = parentRef.top
                UiHelpers.addAnchor(constrain.top, targetRef2)
                val targetRef3 = constrainedRef.top
                UiHelpers.addAnchor(constrain.bottom, targetRef3)
            }
            // Mode 2 places the element after the sibling: its start is 8f past the sibling's end,
            // its end is 16f inside the parent's end, its bottom sits on the parent's bottom, and
            // its height is filled.
            2 -> {
                constrain.setHeight(ConstrainedDimension(Dimension.FILL))
                val parentRef = constrain.refs
                val targetRef1 = parentRef.end
                HorizontalConstraints.linkHorizontal(constrain.end, targetRef1, 16f)
                val targetRef2 = constrainedRef.end
                HorizontalConstraints.linkHorizontal(constrain.start, targetRef2, 8f)
                val targetRef3 = parentRef.bottom
                UiHelpers.addAnchor(constrain.bottom, targetRef3)
            }
            // Mode 3 matches the sibling vertically by tying top to top and bottom to bottom, ties
            // the end to the parent's end and fills the width. The start is left unlinked, and
            // parentRef is read only for the end.
            3 -> {
                constrain.setWidth(ConstrainedDimension(Dimension.FILL))
                val parentRef = constrain.refs
                val targetRef1 = constrainedRef.top
                UiHelpers.addAnchor(constrain.top, targetRef1)
                val targetRef2 = constrainedRef.bottom
                UiHelpers.addAnchor(constrain.bottom, targetRef2)
                val targetRef3 = parentRef.end
                HorizontalConstraints.linkHorizontal(constrain.end, targetRef3)
            }
            // Mode 4 reads only the sibling, never the parent. The top sits 4f below the sibling's
            // bottom and start and end match the sibling's, so the element lines up beneath it
            // with a filled height.
            4 -> {
                constrain.setHeight(ConstrainedDimension(Dimension.FILL))
                val targetRef1 = constrainedRef.bottom
                UiHelpers.addAnchor(constrain.top, targetRef1, 4f)
                val targetRef2 = constrainedRef.start
                HorizontalConstraints.linkHorizontal(constrain.start, targetRef2)
                val targetRef3 = constrainedRef.end
                HorizontalConstraints.linkHorizontal(constrain.end, targetRef3)
            }
            // Mode 5 aligns the start with the sibling's start and puts the bottom 9f above the
            // sibling's top. No top or end link and no size is set.
            5 -> {
                val targetRef1 = constrainedRef.start
                HorizontalConstraints.linkHorizontal(constrain.start, targetRef1)
                val targetRef2 = constrainedRef.top
                UiHelpers.addAnchor(constrain.bottom, targetRef2, 9f)
            }
            // Mode 6 spans the parent's full height and runs from the parent's start to 8f before
            // the sibling's start.
            6 -> {
                constrain.setHeight(ConstrainedDimension(Dimension.FILL))
                val parentRef = constrain.refs
                val targetRef1 = parentRef.top
                UiHelpers.addAnchor(constrain.top, targetRef1)
                val targetRef2 = parentRef.bottom
                UiHelpers.addAnchor(constrain.bottom, targetRef2)
                val targetRef3 = parentRef.start
                HorizontalConstraints.linkHorizontal(constrain.start, targetRef3)
                val targetRef4 = constrainedRef.start
                HorizontalConstraints.linkHorizontal(constrain.end, targetRef4, 8f)
            }
            // Mode 7 is inset 16f from both parent sides with its top on the sibling's bottom and
            // its height filled. The bottom is left free.
            7 -> {
                val parentRef = constrain.refs
                val targetRef1 = parentRef.start
                HorizontalConstraints.linkHorizontal(constrain.start, targetRef1, 16f)
                val targetRef2 = parentRef.end
                HorizontalConstraints.linkHorizontal(constrain.end, targetRef2, 16f)
                val targetRef3 = constrainedRef.bottom
                UiHelpers.addAnchor(constrain.top, targetRef3)
                constrain.setHeight(ConstrainedDimension(Dimension.FILL))
            }
            // Mode 8 is the only branch that fills both width and height. It occupies the area
            // between the sibling's bottom and the parent's bottom across the full parent width.
            8 -> {
                val parentRef = constrain.refs
                val targetRef1 = parentRef.start
                HorizontalConstraints.linkHorizontal(constrain.start, targetRef1)
                val targetRef2 = parentRef.end
                HorizontalConstraints.linkHorizontal(constrain.end, targetRef2)
                val targetRef3 = constrainedRef.bottom
                UiHelpers.addAnchor(constrain.top, targetRef3)
                val targetRef4 = parentRef.bottom
                UiHelpers.addAnchor(constrain.bottom, targetRef4)
                constrain.setWidth(ConstrainedDimension(Dimension.FILL))
                constrain.setHeight(ConstrainedDimension(Dimension.FILL))
            }
            // Mode 9 sets the start 16f from the parent's start, puts the top on the parent's top
            // and the end 16f before the sibling's start, and fills the height. The bottom is not
            // linked.
            9 -> {
                val parentRef = constrain.refs
                val targetRef1 = parentRef.start
                HorizontalConstraints.linkHorizontal(constrain.start, targetRef1, 16f)
                val targetRef2 = parentRef.top
                UiHelpers.addAnchor(constrain.top, targetRef2)
                val targetRef3 = constrainedRef.start
                HorizontalConstraints.linkHorizontal(constrain.end, targetRef3, 16f)
                constrain.setHeight(ConstrainedDimension(Dimension.FILL))
            }
            // Mode 10 makes the same links as mode 4 but leaves an 8f gap below the sibling
            // instead of 4f. It also sets the height after the links rather than before.
            10 -> {
                val targetRef1 = constrainedRef.start
                HorizontalConstraints.linkHorizontal(constrain.start, targetRef1)
                val targetRef2 = constrainedRef.end
                HorizontalConstraints.linkHorizontal(constrain.end, targetRef2)
                val targetRef3 = constrainedRef.bottom
                UiHelpers.addAnchor(constrain.top, targetRef3, 8f)
                constrain.setHeight(ConstrainedDimension(Dimension.FILL))
            }
            // Mode 11 runs from 8f past the sibling's end to the parent's end with a filled
            // height. No vertical anchor is set here.
            11 -> {
                val parentRef = constrain.refs
                val targetRef1 = parentRef.end
                HorizontalConstraints.linkHorizontal(constrain.end, targetRef1)
                val targetRef2 = constrainedRef.end
                HorizontalConstraints.linkHorizontal(constrain.start, targetRef2, 8f)
                constrain.setHeight(ConstrainedDimension(Dimension.FILL))
            }
            // Mode 12 is inset 16f from both parent sides, with its bottom 24f above the sibling's
            // top and its height filled.
            12 -> {
                val parentRef = constrain.refs
                val targetRef1 = parentRef.start
                HorizontalConstraints.linkHorizontal(constrain.start, targetRef1, 16f)
                val targetRef2 = parentRef.end
                HorizontalConstraints.linkHorizontal(constrain.end, targetRef2, 16f)
                val targetRef3 = constrainedRef.top
                UiHelpers.addAnchor(constrain.bottom, targetRef3, 24f)
                constrain.setHeight(ConstrainedDimension(Dimension.FILL))
            }
            // Mode 13 makes the same three links as modes 16 and 28: full parent width with the
            // top on the sibling's bottom. Only the call order differs, and editing one branch
            // leaves the other two unchanged.
            13 -> {
                val parentRef = constrain.refs
                val targetRef1 = constrainedRef.bottom
                UiHelpers.addAnchor(constrain.top, targetRef1)
                val targetRef2 = parentRef.start
                HorizontalConstraints.linkHorizontal(constrain.start, targetRef2)
                val targetRef3 = parentRef.end
                HorizontalConstraints.linkHorizontal(constrain.end, targetRef3)
            }
            // Mode 14 fills the parent's height and spans from the parent's start to the sibling's
            // start without margins. Modes 15, 21 and 22 make the same links and differ only in
            // margins: 16f at the start, 8f at the end, or both.
            14 -> {
                val parentRef = constrain.refs
                val targetRef1 = parentRef.start
                HorizontalConstraints.linkHorizontal(constrain.start, targetRef1)
                val targetRef2 = parentRef.top
                UiHelpers.addAnchor(constrain.top, targetRef2)
                val targetRef3 = parentRef.bottom
                UiHelpers.addAnchor(constrain.bottom, targetRef3)
                val targetRef4 = constrainedRef.start
                HorizontalConstraints.linkHorizontal(constrain.end, targetRef4)
                constrain.setHeight(ConstrainedDimension(Dimension.FILL))
            }
            15 -> {
                val parentRef = constrain.refs
                val targetRef1 = parentRef.start
                HorizontalConstraints.linkHorizontal(constrain.start, targetRef1, 16f)
                val targetRef2 = parentRef.top
                UiHelpers.addAnchor(constrain.top, targetRef2)
                val targetRef3 = parentRef.bottom
                UiHelpers.addAnchor(constrain.bottom, targetRef3)
                val targetRef4 = constrainedRef.start
                HorizontalConstraints.linkHorizontal(constrain.end, targetRef4)
                constrain.setHeight(ConstrainedDimension(Dimension.FILL))
            }
            16 -> {
                val parentRef = constrain.refs
                val targetRef1 = parentRef.start
                HorizontalConstraints.linkHorizontal(constrain.start, targetRef1)
                val targetRef2 = parentRef.end
                HorizontalConstraints.linkHorizontal(constrain.end, targetRef2)
                val targetRef3 = constrainedRef.bottom
                UiHelpers.addAnchor(constrain.top, targetRef3)
            }
            // Mode 17 makes the same links as mode 14, except that the top and bottom sit 8f
            // inside the parent's top and bottom.
            17 -> {
                val parentRef = constrain.refs
                val targetRef1 = parentRef.start
                HorizontalConstraints.linkHorizontal(constrain.start, targetRef1)
                val targetRef2 = parentRef.top
                UiHelpers.addAnchor(constrain.top, targetRef2, 8f)
                val targetRef3 = constrainedRef.start
                HorizontalConstraints.linkHorizontal(constrain.end, targetRef3)
                val targetRef4 = parentRef.bottom
                UiHelpers.addAnchor(constrain.bottom, targetRef4, 8f)
                constrain.setHeight(ConstrainedDimension(Dimension.FILL))
            }
            // Mode 18 puts the end 16f inside the parent's end and matches the sibling's top and
            // bottom. Mode 23 makes identical calls, and mode 3 differs by having no end margin
            // and a filled width.
            18 -> {
                val parentRef = constrain.refs
                val targetRef1 = parentRef.end
                HorizontalConstraints.linkHorizontal(constrain.end, targetRef1, 16f)
                val targetRef2 = constrainedRef.top
                UiHelpers.addAnchor(constrain.top, targetRef2)
                val targetRef3 = constrainedRef.bottom
                UiHelpers.addAnchor(constrain.bottom, targetRef3)
            }
            // Mode 19 takes the full parent width from 8f below the sibling's bottom to 16f above
            // the parent's bottom, with a filled height.
            19 -> {
                val parentRef = constrain.refs
                val targetRef1 = parentRef.start
                HorizontalConstraints.linkHorizontal(constrain.start, targetRef1)
                val targetRef2 = parentRef.end
                HorizontalConstraints.linkHorizontal(constrain.end, targetRef2)
                val targetRef3 = parentRef.bottom
                UiHelpers.addAnchor(constrain.bottom, targetRef3, 16f)
                val targetRef4 = constrainedRef.bottom
                UiHelpers.addAnchor(constrain.top, targetRef4, 8f)
                constrain.setHeight(ConstrainedDimension(Dimension.FILL))
            }
            // Mode 20 sits level with the sibling, since its top and bottom match the sibling's.
            // Horizontally it spans from the parent's start to the sibling's start, and its height
            // is filled.
            20 -> {
                val parentRef = constrain.refs
                val targetRef1 = parentRef.start
                HorizontalConstraints.linkHorizontal(constrain.start, targetRef1)
                val targetRef2 = constrainedRef.top
                UiHelpers.addAnchor(constrain.top, targetRef2)
                val targetRef3 = constrainedRef.bottom
                UiHelpers.addAnchor(constrain.bottom, targetRef3)
                val targetRef4 = constrainedRef.start
                HorizontalConstraints.linkHorizontal(constrain.end, targetRef4)
                constrain.setHeight(ConstrainedDimension(Dimension.FILL))
            }
            // Mode 21 makes the same links with the same 8f end margin as mode 6, only issued in a
            // different order.
            21 -> {
                val parentRef = constrain.refs
                val targetRef1 = parentRef.start
                HorizontalConstraints.linkHorizontal(constrain.start, targetRef1)
                val targetRef2 = parentRef.top
                UiHelpers.addAnchor(constrain.top, targetRef2)
                val targetRef3 = parentRef.bottom
                UiHelpers.addAnchor(constrain.bottom, targetRef3)
                val targetRef4 = constrainedRef.start
                HorizontalConstraints.linkHorizontal(constrain.end, targetRef4, 8f)
                constrain.setHeight(ConstrainedDimension(Dimension.FILL))
            }
            22 -> {
                val parentRef = constrain.refs
                val targetRef1 = parentRef.start
                HorizontalConstraints.linkHorizontal(constrain.start, targetRef1, 16f)
                val targetRef2 = parentRef.top
                UiHelpers.addAnchor(constrain.top, targetRef2)
                val targetRef3 = parentRef.bottom
                UiHelpers.addAnchor(constrain.bottom, targetRef3)
                val targetRef4 = constrainedRef.start
                HorizontalConstraints.linkHorizontal(constrain.end, targetRef4, 8f)
                constrain.setHeight(ConstrainedDimension(Dimension.FILL))
            }
            23 -> {
                val parentRef = constrain.refs
                val targetRef1 = parentRef.end
                HorizontalConstraints.linkHorizontal(constrain.end, targetRef1, 16f)
                val targetRef2 = constrainedRef.top
                UiHelpers.addAnchor(constrain.top, targetRef2)
                val targetRef3 = constrainedRef.bottom
                UiHelpers.addAnchor(constrain.bottom, targetRef3)
            }
            24 -> {
                val targetRef1 = constrain.end
                val targetRef2 = constrainedRef.end
                HorizontalConstraints.linkHorizontal(targetRef1, targetRef2)
                HorizontalConstraints.linkHorizontal(constrain.start, targetRef2)
                val targetRef3 = constrain.bottom
                val targetRef4 = constrainedRef.bottom
                UiHelpers.addAnchor(targetRef3, targetRef4)
                UiHelpers.addAnchor(constrain.top, targetRef4)
            }
            // Mode 25 runs from the parent's top down to the sibling's bottom and from the
            // parent's start to the sibling's start, with a filled height.
            25 -> {
                val parentRef = constrain.refs
                val targetRef1 = parentRef.start
                HorizontalConstraints.linkHorizontal(constrain.start, targetRef1)
                val targetRef2 = parentRef.top
                UiHelpers.addAnchor(constrain.top, targetRef2)
                val targetRef3 = constrainedRef.start
                HorizontalConstraints.linkHorizontal(constrain.end, targetRef3)
                val targetRef4 = constrainedRef.bottom
                UiHelpers.addAnchor(constrain.bottom, targetRef4)
                constrain.setHeight(ConstrainedDimension(Dimension.FILL))
            }
            // Mode 26 anchors the top to the parent's top and spans from the sibling's end to the
            // parent's end without margins, with a filled height. The bottom is left unlinked.
            26 -> {
                val parentRef = constrain.refs
                val targetRef1 = parentRef.top
                UiHelpers.addAnchor(constrain.top, targetRef1)
                val targetRef2 = parentRef.end
                HorizontalConstraints.linkHorizontal(constrain.end, targetRef2)
                val targetRef3 = constrainedRef.end
                HorizontalConstraints.linkHorizontal(constrain.start, targetRef3)
                constrain.setHeight(ConstrainedDimension(Dimension.FILL))
            }
            // Mode 27 makes a single link, placing the top 16f below the sibling's bottom. All
            // other edges and both sizes are left untouched.
            27 -> {
                val targetRef1 = constrainedRef.bottom
                UiHelpers.addAnchor(constrain.top, targetRef1, 16f)
            }
            28 -> {
                val parentRef = constrain.refs
                val targetRef1 = parentRef.start
                HorizontalConstraints.linkHorizontal(constrain.start, targetRef1)
                val targetRef2 = parentRef.end
                HorizontalConstraints.linkHorizontal(constrain.end, targetRef2)
                val targetRef3 = constrainedRef.bottom
                UiHelpers.addAnchor(constrain.top, targetRef3)
            }
            else -> {
                // This fallback makes the same links as mode 25 except the bottom anchor to the
                // sibling's bottom, so the element's vertical extent depends only on its top and
                // the filled height.
                val parentRef = constrain.refs
                val targetRef1 = parentRef.start
                HorizontalConstraints.linkHorizontal(constrain.start, targetRef1)
                val targetRef2 = parentRef.top
                UiHelpers.addAnchor(constrain.top, targetRef2)
                HorizontalConstraints.linkHorizontal(constrain.end, constrainedRef.start)
                constrain.setHeight(ConstrainedDimension(Dimension.FILL))
            }
        }
    }

}
