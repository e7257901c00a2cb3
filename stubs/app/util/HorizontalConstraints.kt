// Thin adapter: app.util.HorizontalConstraints is a humanized name of an R8-merged bag whose members
// the code calls for constraintlayout-compose anchor links (link, connect, linkHorizontal, linkTo,
// linkAnchor, addAnchor: anchorable.linkTo(anchor, margin dp); a set mask bit 2 leaves the margin
// at 0) and for n.sp as a packed TextUnit (sp).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable
import androidx.compose.ui.unit.sp

/**
 * Each link, connect, linkHorizontal, linkTo, linkAnchor and addAnchor overload reads only bit 2
 * of mask. None of them passes a gone margin, so it always stays at its default of 0.dp. This
 * differs from constraintlayout-compose's linkTo, whose third argument, goneMargin, the caller can
 * set. An Int margin becomes the same number of dp as the Float one.
 */
object HorizontalConstraints {
    @JvmStatic fun link(anchorable: VerticalAnchorable, anchor: ConstraintLayoutBaseScope.VerticalAnchor, margin: Float = 0f, mask: Int = 0) =
        anchorable.linkTo(anchor, if (mask and 2 != 0) 0.dp else margin.dp)

    @JvmStatic fun link(anchorable: VerticalAnchorable, anchor: ConstraintLayoutBaseScope.VerticalAnchor, margin: Int, mask: Int = 0) =
        link(anchorable, anchor, margin.toFloat(), mask)

    @JvmStatic fun link(anchorable: HorizontalAnchorable, anchor: ConstraintLayoutBaseScope.HorizontalAnchor, margin: Float = 0f, mask: Int = 0) =
        anchorable.linkTo(anchor, if (mask and 2 != 0) 0.dp else margin.dp)

    @JvmStatic fun link(anchorable: HorizontalAnchorable, anchor: ConstraintLayoutBaseScope.HorizontalAnchor, margin: Int, mask: Int = 0) =
        link(anchorable, anchor, margin.toFloat(), mask)

    @JvmStatic fun connect(anchorable: VerticalAnchorable, anchor: ConstraintLayoutBaseScope.VerticalAnchor, margin: Float = 0f, mask: Int = 0) =
        anchorable.linkTo(anchor, if (mask and 2 != 0) 0.dp else margin.dp)

    @JvmStatic fun connect(anchorable: VerticalAnchorable, anchor: ConstraintLayoutBaseScope.VerticalAnchor, margin: Int, mask: Int = 0) =
        connect(anchorable, anchor, margin.toFloat(), mask)

    @JvmStatic fun connect(anchorable: HorizontalAnchorable, anchor: ConstraintLayoutBaseScope.HorizontalAnchor, margin: Float = 0f, mask: Int = 0) =
        anchorable.linkTo(anchor, if (mask and 2 != 0) 0.dp else margin.dp)

    @JvmStatic fun connect(anchorable: HorizontalAnchorable, anchor: ConstraintLayoutBaseScope.HorizontalAnchor, margin: Int, mask: Int = 0) =
        connect(anchorable, anchor, margin.toFloat(), mask)

    @JvmStatic fun linkHorizontal(anchorable: VerticalAnchorable, anchor: ConstraintLayoutBaseScope.VerticalAnchor, margin: Float = 0f, mask: Int = 0) =
        anchorable.linkTo(anchor, if (mask and 2 != 0) 0.dp else margin.dp)

    @JvmStatic fun linkHorizontal(anchorable: VerticalAnchorable, anchor: ConstraintLayoutBaseScope.VerticalAnchor, margin: Int, mask: Int = 0) =
        linkHorizontal(anchorable, anchor, margin.toFloat(), mask)

    @JvmStatic fun linkHorizontal(anchorable: HorizontalAnchorable, anchor: ConstraintLayoutBaseScope.HorizontalAnchor, margin: Float = 0f, mask: Int = 0) =
        anchorable.linkTo(anchor, if (mask and 2 != 0) 0.dp else margin.dp)

    @JvmStatic fun linkHorizontal(anchorable: HorizontalAnchorable, anchor: ConstraintLayoutBaseScope.HorizontalAnchor, margin: Int, mask: Int = 0) =
        linkHorizontal(anchorable, anchor, margin.toFloat(), mask)

    @JvmStatic fun linkTo(anchorable: VerticalAnchorable, anchor: ConstraintLayoutBaseScope.VerticalAnchor, margin: Float = 0f, mask: Int = 0) =
        anchorable.linkTo(anchor, if (mask and 2 != 0) 0.dp else margin.dp)

    @JvmStatic fun linkTo(anchorable: VerticalAnchorable, anchor: ConstraintLayoutBaseScope.VerticalAnchor, margin: Int, mask: Int = 0) =
        linkTo(anchorable, anchor, margin.toFloat(), mask)

    @JvmStatic fun linkTo(anchorable: HorizontalAnchorable, anchor: ConstraintLayoutBaseScope.HorizontalAnchor, margin: Float = 0f, mask: Int = 0) =
        anchorable.linkTo(anchor, if (mask and 2 != 0) 0.dp else margin.dp)

    @JvmStatic fun linkTo(anchorable: HorizontalAnchorable, anchor: ConstraintLayoutBaseScope.HorizontalAnchor, margin: Int, mask: Int = 0) =
        linkTo(anchorable, anchor, margin.toFloat(), mask)

    @JvmStatic fun linkAnchor(anchorable: VerticalAnchorable, anchor: ConstraintLayoutBaseScope.VerticalAnchor, margin: Float = 0f, mask: Int = 0) =
        anchorable.linkTo(anchor, if (mask and 2 != 0) 0.dp else margin.dp)

    @JvmStatic fun linkAnchor(anchorable: VerticalAnchorable, anchor: ConstraintLayoutBaseScope.VerticalAnchor, margin: Int, mask: Int = 0) =
        linkAnchor(anchorable, anchor, margin.toFloat(), mask)

    @JvmStatic fun linkAnchor(anchorable: HorizontalAnchorable, anchor: ConstraintLayoutBaseScope.HorizontalAnchor, margin: Float = 0f, mask: Int = 0) =
        anchorable.linkTo(anchor, if (mask and 2 != 0) 0.dp else margin.dp)

    @JvmStatic fun linkAnchor(anchorable: HorizontalAnchorable, anchor: ConstraintLayoutBaseScope.HorizontalAnchor, margin: Int, mask: Int = 0) =
        linkAnchor(anchorable, anchor, margin.toFloat(), mask)

    @JvmStatic fun addAnchor(anchorable: VerticalAnchorable, anchor: ConstraintLayoutBaseScope.VerticalAnchor, margin: Float = 0f, mask: Int = 0) =
        anchorable.linkTo(anchor, if (mask and 2 != 0) 0.dp else margin.dp)

    @JvmStatic fun addAnchor(anchorable: VerticalAnchorable, anchor: ConstraintLayoutBaseScope.VerticalAnchor, margin: Int, mask: Int = 0) =
        addAnchor(anchorable, anchor, margin.toFloat(), mask)

    @JvmStatic fun addAnchor(anchorable: HorizontalAnchorable, anchor: ConstraintLayoutBaseScope.HorizontalAnchor, margin: Float = 0f, mask: Int = 0) =
        anchorable.linkTo(anchor, if (mask and 2 != 0) 0.dp else margin.dp)

    @JvmStatic fun addAnchor(anchorable: HorizontalAnchorable, anchor: ConstraintLayoutBaseScope.HorizontalAnchor, margin: Int, mask: Int = 0) =
        addAnchor(anchorable, anchor, margin.toFloat(), mask)

    @JvmStatic fun sp(value: Int): Long = value.sp.packedValue
}
