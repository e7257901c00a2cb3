// Thin adapter: app.util.VerticalConstraints is a humanized name of the same R8-merged bag as
// app.util.HorizontalConstraints; addAnchor = anchorable.linkTo(anchor, margin dp).
package app.util

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable

object VerticalConstraints {
    @JvmStatic fun addAnchor(anchorable: HorizontalAnchorable, anchor: ConstraintLayoutBaseScope.HorizontalAnchor, margin: Float = 0f, mask: Int = 0) =
        anchorable.linkTo(anchor, if (mask and 2 != 0) 0.dp else margin.dp)

    @JvmStatic fun addAnchor(anchorable: VerticalAnchorable, anchor: ConstraintLayoutBaseScope.VerticalAnchor, margin: Float = 0f, mask: Int = 0) =
        anchorable.linkTo(anchor, if (mask and 2 != 0) 0.dp else margin.dp)
}
