// Helper of the app.util.u0_2 / t0_2 adapters: constraintlayout-compose's anchor links take their
// margins as Dp (value class), which compiled-form callers pass as raw floats.
package app.util

import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable
import androidx.compose.ui.unit.dp

object ConstraintLinks {
    /** anchorable.linkTo(anchor, margin); a set mask bit 2 leaves the margin at 0. */
    @JvmStatic
    fun horizontal(anchorable: Any, anchor: Any, margin: Float, mask: Int) =
        (anchorable as HorizontalAnchorable).linkTo(
            anchor as ConstraintLayoutBaseScope.HorizontalAnchor, if (mask and 2 != 0) 0.dp else margin.dp
        )

    /** anchorable.linkTo(anchor, margin); a set mask bit 2 leaves the margin at 0. */
    @JvmStatic
    fun vertical(anchorable: Any, anchor: Any, margin: Float, mask: Int) =
        (anchorable as VerticalAnchorable).linkTo(
            anchor as ConstraintLayoutBaseScope.VerticalAnchor, if (mask and 2 != 0) 0.dp else margin.dp
        )
}
