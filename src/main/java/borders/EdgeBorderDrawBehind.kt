/*
 * Draws the left, right and bottom edges of a border inside the draw area, with quarter arcs at
 * both bottom corners and no top edge; all lengths are pixels. The alignment also squares one
 * bottom corner: Left runs the right side and the bottom out to the bottom-right corner, Right
 * does the same at the bottom-left, and other values add nothing.
 */
package borders

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

class EdgeBorderDrawBehind(
    private val color: Color,
    private val rounded : Boolean,
    private val radius: Float,
    private val strokeWidth: Float,
    internal val alignment: BorderAlignment
) : (DrawScope) -> Unit {
    override fun invoke(p1: DrawScope) {
        p1.apply {
            // The right side starts below the top radius only when rounded. It reaches the very
            // bottom for Left alignment, and otherwise stops r above it, at the bottom-right arc.
            drawLine(
                color = color,
                end = Offset(
                    size.width,
                    size.height - if (alignment == BorderAlignment.Left) 0f else radius
                ),
                start = Offset(size.width, if (rounded) radius else 0f),
                strokeWidth = strokeWidth,
            )
             // The left side mirrors the right one and reaches the bottom only for Right
             // alignment; with a 100 by 40 area, radius 8 and rounded set, it runs from (0, 8) to
             // (0, 40) for Right and to (0, 32) otherwise.
             drawLine(
                color = color,
                end = Offset(
                    0f,
                    size.height - if (alignment == BorderAlignment.Right) 0f else radius
                ),
                start = Offset(0f, if (rounded) radius else 0f),
                strokeWidth = strokeWidth,
            )
            // These segments fill the radius-wide stretch of the bottom that the shared bottom
            // line leaves out on the squared side.
            when (alignment) {
                BorderAlignment.Right -> {
                    drawLine(
                        color = color,
                        end = Offset(
                            radius,
                            size.height
                        ),
                        start = Offset(0f, size.height),
                        strokeWidth = strokeWidth,
                    )
                }
                BorderAlignment.Left -> {
                    drawLine(
                        color = color,
                        end = Offset(
                            size.width,
                            size.height
                        ),
                        start = Offset(size.width - radius, size.height),
                        strokeWidth = strokeWidth,
                    )
                }
                else -> {}
            }
            drawLine(
                color = color,
                end = Offset(
                    size.width - radius,
                    size.height
                ),
                start = Offset(radius, size.height),
                strokeWidth = strokeWidth,
            )
            // Both arcs are drawn for every alignment; angles start at three o'clock and grow
            // clockwise, so 90 to 180 is the bottom-left quarter and 0 to 90 the bottom-right.
            drawArc(
                color = color,
                topLeft = Offset(0f, size.height - radius * 2),
                startAngle = 90f,
                sweepAngle = 90f,
                useCenter = false,
                size = Size(radius * 2, radius * 2),
                style = Stroke(strokeWidth)
            )
            drawArc(
                color = color,
                startAngle = 0f,
                sweepAngle = 90f,
                topLeft = Offset(size.width - radius * 2, size.height - radius * 2),
                useCenter = false,
                size = Size(radius * 2, radius * 2),
                style = Stroke(strokeWidth)
            )
        }
    }
}
