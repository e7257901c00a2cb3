// Thin adapter: androidx.compose.foundation.layout.c_2 is an R8-merged bag of SizeKt functions kept
// in the real package (OBFUSCATED-MAP.md): d fillMaxWidth, f height, r width, n size, g size(w, h),
// c FillWholeMaxSize / fillMaxSize(fraction), b heightIn, t wrapContentHeight, u wrapContentSize.
@file:Suppress("ClassName", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object c_2 {
    @JvmField val c: FillElement = FillElement.size(1f)

    @JvmStatic fun d(modifier: Modifier?, fraction: Float): Modifier = (modifier ?: Modifier).fillMaxWidth(fraction)
    @JvmStatic fun c(modifier: Modifier?, fraction: Float): Modifier = (modifier ?: Modifier).fillMaxSize(fraction)
    @JvmStatic fun f(modifier: Modifier?, height: Int): Modifier = f(modifier, height.toFloat())
    @JvmStatic fun f(modifier: Modifier?, height: Float): Modifier = (modifier ?: Modifier).height(height.dp)
    @JvmStatic fun r(modifier: Modifier?, width: Int): Modifier = r(modifier, width.toFloat())
    @JvmStatic fun r(modifier: Modifier?, width: Float): Modifier = (modifier ?: Modifier).width(width.dp)
    @JvmStatic fun n(modifier: Modifier?, size: Int): Modifier = n(modifier, size.toFloat())
    @JvmStatic fun n(modifier: Modifier?, size: Float): Modifier = (modifier ?: Modifier).size(size.dp)
    @JvmStatic fun g(modifier: Modifier?, width: Float, height: Float): Modifier = (modifier ?: Modifier).size(width.dp, height.dp)
    @JvmStatic fun t(modifier: Modifier?): Modifier = (modifier ?: Modifier).wrapContentHeight()
    @JvmStatic fun v(modifier: Modifier?): Modifier = (modifier ?: Modifier).fillMaxHeight()

    /** heightIn(min, max); mask bit 1 leaves min, bit 2 leaves max unspecified. */
    @JvmStatic fun b(modifier: Modifier?, min: Float, max: Float, mask: Int): Modifier =
        (modifier ?: Modifier).heightIn(if (mask and 1 != 0) Dp.Unspecified else min.dp, if (mask and 2 != 0) Dp.Unspecified else max.dp)

    /** wrapContentSize() with its defaults. */
    @JvmStatic fun u(modifier: Modifier?, align: Any?, mask: Int): Modifier = (modifier ?: Modifier).wrapContentSize()
}
