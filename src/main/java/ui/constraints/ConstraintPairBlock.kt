/*
 * Places a scope's element relative to two other constrained refs, first and second, with kind
 * choosing the arrangement. Kinds 0 and 1 put it vertically between first's bottom and second's
 * top and link its start and end to the scope refs; any other kind puts it horizontally between
 * first's end and second's start, with its top and bottom linked to the scope refs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package ui.constraints

import app.ui.lambda3.ConstrainedRefs
import constraint.*
import constraint.ConstraintScope
import app.ui.lambda3.Dimension
import sizing.ConstraintWidthSet
import app.util.HorizontalConstraints
import util.VerticalConstraints

class ConstraintPairBlock(val first: ConstrainedRefs, val second: ConstrainedRefs, val kind: Int) : (ConstraintScope) -> Unit {
    override fun invoke(f: ConstraintScope) {
        when (kind) {
            0 -> {
                // Kind 0 wraps both dimensions; kind 1 wraps only the width.
                f.width(ConstraintWidthSet(Dimension.WRAP))
                f.height(ConstraintWidthSet(Dimension.WRAP))
                first.bottom.also { VerticalConstraints.addAnchor(f.top, it) }
                f.refs.also { c ->
                    c.start.also { HorizontalConstraints.connect(f.start, it) }
                    c.end.also { HorizontalConstraints.connect(f.end, it) }
                }
                second.top.also { VerticalConstraints.addAnchor(f.bottom, it) }
            }
            1 -> {
                f.refs.also { c ->
                    c.start.also { HorizontalConstraints.connect(f.start, it) }
                    c.end.also { HorizontalConstraints.connect(f.end, it) }
                }
                first.bottom.also { VerticalConstraints.addAnchor(f.top, it) }
                second.top.also { VerticalConstraints.addAnchor(f.bottom, it) }
                f.width(ConstraintWidthSet(Dimension.WRAP))
            }
            else -> {
                // Gaps of 4.0f after first and 8.0f before second; the width fills the space left
                // between them.
                HorizontalConstraints.connect(f.start, first.end, 4.0f)
                f.refs.also { r ->
                    r.top.also { VerticalConstraints.addAnchor(f.top, it) }
                    r.bottom.also { VerticalConstraints.addAnchor(f.bottom, it) }
                }
                HorizontalConstraints.connect(f.end, second.start, 8.0f)
                f.height(ConstraintWidthSet(Dimension.WRAP))
                f.width(ConstraintWidthSet(Dimension.FILL))
            }
        }
    }
}
