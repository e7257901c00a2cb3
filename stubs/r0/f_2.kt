// Thin adapter: r0.f_2 is androidx.compose.ui.geometry.Size in compiled form (a packed Long):
// e(size) = width, c(size) = height.
@file:Suppress("ClassName")

package r0

object f_2 {
    @JvmStatic
    fun e(size: Long): Float = Float.fromBits((size ushr 32).toInt())

    @JvmStatic
    fun c(size: Long): Float = Float.fromBits(size.toInt())
}
