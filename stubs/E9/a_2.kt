// Thin adapter: E9.a_2 is an R8-merged bag: I = border(width dp, raw Long colour, shape), e(keyCode)
// = Key(keyCode) as its packed Long, and e the cached edit icon that the code builds on first use.
@file:Suppress("ClassName")

package E9

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.unit.dp

object a_2 {
    @JvmField var e: ImageVector? = null

    @JvmStatic fun e(keyCode: Int): Long = Key(keyCode).keyCode

    @JvmStatic fun I(modifier: Modifier?, width: Float, color: Long, shape: Shape): Modifier =
        (modifier ?: Modifier).border(width.dp, Color(color.toULong()), shape)

    @JvmStatic fun I(modifier: Modifier?, width: Int, color: Long, shape: Shape): Modifier = I(modifier, width.toFloat(), color, shape)
}
