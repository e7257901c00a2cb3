/*
 * Draws the top of a border in pixels: a top-left quarter arc, the straight top edge between the
 * arcs and a top-right quarter arc. When drawCorners is set, it also draws both sides from below
 * the arcs down to the bottom; the bottom edge is never drawn.
 */
package borders

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

class RoundedBorderDrawBehind(
    private val radius: Float,
    private val strokeWidth: Float,
    private val color: Color,
    private val drawCorners: Boolean
) : (DrawScope) -> Unit {

    override fun invoke(p1: DrawScope) {
        p1.apply {
            // The bounding square of side 2r sits at the top-left and the sweep runs from nine to
            // twelve o'clock, so radius 8 curves from (0, 8) to (8, 0), where the top line starts.
            drawArc(
                color = color,
                startAngle = 180f,
                sweepAngle = 90f,
                useCenter = false,
                topLeft = Offset.Zero,
                size = Size(radius * 2, radius * 2),
                style = Stroke(strokeWidth)
            )
            drawLine(
                color = color,
                start = Offset(radius, 0f),
                end = Offset(size.width - radius, 0f),
                strokeWidth = strokeWidth
            )
            if (drawCorners) {
                drawLine(
                    color = color,
                    start = Offset(0f, radius),
                    end = Offset(0f, size.height),
                    strokeWidth = strokeWidth
                )

                drawLine(
                    color = color,
                    start = Offset(size.width, radius),
                    end = Offset(size.width, size.height),
                    strokeWidth = strokeWidth
                )
            }
            drawArc(
                color = color,
                startAngle = 270f,
                sweepAngle = 90f,
                useCenter = false,
                topLeft = Offset(size.width - radius * 2, 0f),
                size = Size(radius * 2, radius * 2),
                style = Stroke(strokeWidth)
            )
        }
    }
}
