package app.ui.border

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color

/** The edge of a box that a border line runs along. */
enum class BorderSide { Top, Bottom }

/** Draws a one-pixel line of [color] along [side] of the element. */
fun Modifier.borderLine(side: BorderSide, color: Color): Modifier = drawBehind {
    val y = if (side == BorderSide.Top) 0f else size.height
    drawLine(color, Offset(0f, y), Offset(size.width, y), 1f)
}
