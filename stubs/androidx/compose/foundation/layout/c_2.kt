// Thin adapter: androidx.compose.foundation.layout.c_2 is an R8-merged bag of SizeKt functions kept
// in the real package (OBFUSCATED-MAP.md): d fillMaxWidth, f height, r width, n size, g size(w, h),
// c FillWholeMaxSize / fillMaxSize(fraction), b heightIn, t wrapContentHeight, u wrapContentSize.
@file:Suppress("ClassName")

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object c_2 {
    @JvmField val c: Modifier = Modifier.fillMaxSize()

    @JvmStatic fun d(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
    @JvmStatic fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxSize(fraction)
    @JvmStatic fun f(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
    @JvmStatic fun r(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
    @JvmStatic fun n(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
    @JvmStatic fun g(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(width.dp, height.dp)
    @JvmStatic fun t(modifier: Modifier): Modifier = modifier.wrapContentHeight()
    @JvmStatic fun v(modifier: Modifier): Modifier = modifier.fillMaxHeight()

    /** heightIn(min, max); mask bit 1 leaves min, bit 2 leaves max unspecified. */
    @JvmStatic fun b(modifier: Modifier, min: Float, max: Float, mask: Int): Modifier =
        modifier.heightIn(if (mask and 1 != 0) Dp.Unspecified else min.dp, if (mask and 2 != 0) Dp.Unspecified else max.dp)

    /** wrapContentSize() with its defaults. */
    @JvmStatic fun u(modifier: Modifier, align: Any?, mask: Int): Modifier = modifier.wrapContentSize()
}
