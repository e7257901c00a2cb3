// Thin adapter: c1.b_2 is the obfuscated name of androidx.compose.ui.unit.Density; o() = fontScale,
// h0(unit) = TextUnit.toPx of a packed TextUnit, l0(px) = Float.toSp as a packed TextUnit,
// w(dp) = Dp.toSp as a packed TextUnit.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package c1

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

typealias b_2 = Density

fun Density.o(): Float = fontScale
fun Density.h0(unit: Long): Float = TextUnit(unit).toPx()
fun Density.l0(px: Float): Long = px.toSp().packedValue
fun Density.w(dp: Float): Long = Dp(dp).toSp().packedValue
