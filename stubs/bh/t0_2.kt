// Thin adapter: bh.t0_2 is an R8-merged bag (y = VerticalAnchorable.linkTo with a default mask, bit 2
// leaving the margin at 0).
@file:Suppress("ClassName")

package bh

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.VerticalAnchorable

object t0_2 {
    @JvmStatic fun y(anchorable: VerticalAnchorable, anchor: ConstraintLayoutBaseScope.VerticalAnchor, margin: Float, mask: Int) =
        anchorable.linkTo(anchor, if (mask and 2 != 0) 0.dp else margin.dp)
}
