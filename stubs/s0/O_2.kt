// Thin adapter: s0.O_2 is androidx.compose.ui.graphics.RadialGradient (a Brush), built in compiled
// form from colours, a centre offset packed in a Long, a radius and a tile mode ordinal.
package s0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode

typealias O_2 = Brush

fun O_2(colors: List<Color>, center: Long, radius: Float, tileMode: Int): Brush =
    Brush.radialGradient(
        colors,
        Offset(Float.fromBits((center ushr 32).toInt()), Float.fromBits(center.toInt())),
        radius,
        when (tileMode) { 1 -> TileMode.Repeated; 2 -> TileMode.Mirror; 3 -> TileMode.Decal; else -> TileMode.Clamp },
    )
