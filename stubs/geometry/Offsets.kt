// Adapter: geometry.Offsets gathers the androidx.compose.ui.geometry.Offset members the code calls
// in their compiled form (x and y of an offset packed in a Long, ZERO, plus, distance).
package geometry

import androidx.compose.ui.geometry.Offset

object Offsets {
    val ZERO: Offset get() = Offset.Zero
    fun x(packed: Long): Float = Float.fromBits((packed ushr 32).toInt())
    fun y(packed: Long): Float = Float.fromBits(packed.toInt())
    fun plus(a: Offset, b: Offset): Offset = a + b
    fun distance(offset: Offset): Float = offset.getDistance()
}
