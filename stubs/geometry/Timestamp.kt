// Thin adapter: geometry.Timestamp holds androidx.compose.ui.geometry.Offset members in compiled form
// (a packed Long): componentX = Offset.x, ZERO_PACKED = Offset.Zero; ZERO_FLAGS is the default-mask
// local the decompiled caller reads and drops.
package geometry

import androidx.compose.ui.geometry.Offset

object Timestamp {
    @JvmStatic fun componentX(packed: Long): Float = Offset(packed).x

    @JvmField val ZERO_PACKED: Long = Offset.Zero.packedValue

    @JvmField val ZERO_FLAGS: Int = 0
}
