// Thin adapter: androidx.compose.foundation.layout.a_2 is an R8-merged bag of PaddingKt functions
// kept in the real package: k padding(all), l/m padding(horizontal, vertical), n/o padding(start,
// top, end, bottom), j padding(values), c PaddingValues(...), e/f calculateStart/EndPadding.
// A set mask bit leaves that side at 0.
@file:Suppress("ClassName")

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

object a_2 {
    private fun side(value: Float, mask: Int, bit: Int) = if (mask and bit != 0) 0.dp else value.dp

    /**
     * A null modifier is taken as the empty Modifier here, whereas the library's padding is an
     * extension on a non-null Modifier and fails on null.
     */
    @JvmStatic fun k(modifier: Modifier?, all: Int): Modifier = k(modifier, all.toFloat())
    @JvmStatic fun k(modifier: Modifier?, all: Float): Modifier = (modifier ?: Modifier).padding(all.dp)
    @JvmStatic fun l(modifier: Modifier?, horizontal: Float, vertical: Float): Modifier =
        (modifier ?: Modifier).padding(horizontal.dp, vertical.dp)
    @JvmStatic fun m(modifier: Modifier?, horizontal: Int, vertical: Float, mask: Int): Modifier = m(modifier, horizontal.toFloat(), vertical, mask)
    @JvmStatic fun m(modifier: Modifier?, horizontal: Float, vertical: Float, mask: Int): Modifier =
        (modifier ?: Modifier).padding(side(horizontal, mask, 1), side(vertical, mask, 2))
    @JvmStatic fun n(modifier: Modifier?, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        (modifier ?: Modifier).padding(start.dp, top.dp, end.dp, bottom.dp)
    @JvmStatic fun o(modifier: Modifier?, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        (modifier ?: Modifier).padding(side(start, mask, 1), side(top, mask, 2), side(end, mask, 4), side(bottom, mask, 8))
    @JvmStatic fun j(modifier: Modifier?, values: PaddingValues): Modifier = (modifier ?: Modifier).padding(values)
    @JvmStatic fun c(start: Float, top: Float, end: Float, bottom: Float, mask: Int): PaddingValues =
        PaddingValues(side(start, mask, 1), side(top, mask, 2), side(end, mask, 4), side(bottom, mask, 8))
    @JvmStatic fun e(values: PaddingValues, direction: LayoutDirection): Float = values.calculateStartPadding(direction).value
    @JvmStatic fun f(values: PaddingValues, direction: LayoutDirection): Float = values.calculateEndPadding(direction).value
}
