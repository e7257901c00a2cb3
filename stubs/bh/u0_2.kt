// Thin adapter: bh.u0_2 is an R8-merged bag (C = n.sp as its raw Long; G = HorizontalAnchorable.linkTo
// with a default mask, bit 2 leaving the margin at 0).
@file:Suppress("ClassName", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package bh

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.HorizontalAnchorable

object u0_2 {
    @JvmStatic fun C(value: Int): Long = value.sp.packedValue

    @JvmStatic fun G(anchorable: HorizontalAnchorable, anchor: ConstraintLayoutBaseScope.HorizontalAnchor, margin: Float, mask: Int) =
        anchorable.linkTo(anchor, if (mask and 2 != 0) 0.dp else margin.dp)
}
