// Thin adapter: units.Timestamp.zero is androidx.compose.ui.geometry.Offset.Zero as its packed Long
// (what a nested-scroll connection returns when it consumes nothing).
package units

import androidx.compose.ui.geometry.Offset

object Timestamp {
    @JvmField val zero: Long = Offset.Zero.packedValue
}
