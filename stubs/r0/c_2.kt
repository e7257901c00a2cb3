// Thin adapter: r0.c_2 is androidx.compose.ui.geometry.Offset in compiled form (a packed Long):
// b = Offset.Zero, b(a, b) = equals, d(offset) = x, e(offset) = y, h(factor, offset) = offset * factor.
@file:Suppress("ClassName")

package r0

import androidx.compose.ui.geometry.Offset

object c_2 {
    @JvmField val b: Long = Offset.Zero.packedValue

    @JvmStatic fun b(a: Long, other: Long): Boolean = a == other

    @JvmStatic fun d(offset: Long): Float = Offset(offset).x

    @JvmStatic fun e(offset: Long): Float = Offset(offset).y

    @JvmStatic fun h(factor: Float, offset: Long): Long = (Offset(offset) * factor).packedValue
}
