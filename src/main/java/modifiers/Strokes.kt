package modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.unit.Dp

/**
 * Strokes that let several stacked items read as one outlined block: the first item draws the
 * rounded top, the middle ones the two sides, the last one the rounded bottom.
 */
fun Modifier.withSideStrokes(width: Dp, color: Color): Modifier = drawBehind {
    val w = width.toPx()
    drawLine(color, Offset(w / 2, 0f), Offset(w / 2, size.height), w)
    drawLine(color, Offset(size.width - w / 2, 0f), Offset(size.width - w / 2, size.height), w)
}

fun Modifier.witTopRoundedCorneredStroke(radius: Dp, width: Dp, color: Color): Modifier = drawBehind {
    val w = width.toPx()
    // The rounded rectangle is twice as tall as the item and clipped to its top half's height.
    clipRect(bottom = size.height) {
        drawRoundRect(color, Offset(w / 2, w / 2), Size(size.width - w, size.height * 2), CornerRadius(radius.toPx()), Stroke(w))
    }
}

internal fun Modifier.bottomRoundedStroke(radius: Dp, width: Dp, color: Color): Modifier = drawBehind {
    val w = width.toPx()
    clipRect(top = 0f) {
        drawRoundRect(color, Offset(w / 2, -size.height), Size(size.width - w, size.height * 2 - w / 2), CornerRadius(radius.toPx()), Stroke(w))
    }
}
