// Thin adapter: app.util.LayoutHelpers is a humanized name of the same R8-merged bag as
// app.util.HorizontalConstraints; linkVertical = anchorable.linkTo(anchor, margin dp) (a set mask
// bit 2 leaves the margin at 0), as the onboarding constraint blocks call it.
package app.util

import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.VerticalAnchorable

object LayoutHelpers {
    @JvmStatic fun linkVertical(anchorable: VerticalAnchorable, anchor: ConstraintLayoutBaseScope.VerticalAnchor, margin: Float = 0f, mask: Int = 0) =
        HorizontalConstraints.link(anchorable, anchor, margin, mask)
}
