// Thin adapter: s0.Q_2 is an R8-merged bag of androidx.compose.ui.graphics functions (a
// RectangleShape, F toArgb, m compositeOver, x luminance) working on raw Long colours.
@file:Suppress("ClassName")

package s0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toArgb

object Q_2 {
    @JvmField val a: Shape = RectangleShape

    @JvmStatic fun F(color: Long): Int = Color(color.toULong()).toArgb()

    @JvmStatic fun m(color: Long, background: Long): Long =
        Color(color.toULong()).compositeOver(Color(background.toULong())).raw

    @JvmStatic fun x(color: Long): Float = Color(color.toULong()).luminance()

    /** Color(argb int) */
    @JvmStatic fun c(argb: Int): Long = Color(argb).raw

    /** Color(argb long) */
    @JvmStatic fun d(argb: Long): Long = Color(argb).raw
}
