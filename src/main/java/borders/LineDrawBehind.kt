/*
 * Draws one straight border line along a single edge of the draw area, chosen by the Edge value.
 */
package borders

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

class LineDrawBehind(
    private val color: Color,
    private val strokeWidth: Float,
    private val edge: Edge
) : (DrawScope) -> Unit {

  override fun invoke(p1: DrawScope) {
    p1.apply {
      when (edge) {
        Edge.Right -> {
          drawLine(
            color = color,
            start = Offset(size.width, 0f),
            end = Offset(size.width, size.height),
            strokeWidth = strokeWidth,
          )
        }
        Edge.Top -> {
          drawLine(
            color = color,
            start = Offset(0f, 0f),
            end = Offset(size.width, 0f),
            strokeWidth = strokeWidth,
          )
        }
        // Unlike Right and Top, which use strokeWidth as pixels, this case and the fallback, which
        // only Left reaches, treat it as dp, convert it and offset the line by half that width
        // from the zero coordinate so the whole stroke lies inside the area; 2 dp at density 2
        // gives a 4 px stroke centred at 2 px.
        Edge.Bottom -> {
          drawLine(
            color = color,
            start = Offset(0f, strokeWidth.dp.toPx() / 2),
            end = Offset(size.width, strokeWidth.dp.toPx() / 2),
            strokeWidth = strokeWidth.dp.toPx(),
          )
        }
        else -> {
          drawLine(
            color = color,
            start = Offset(strokeWidth.dp.toPx() / 2, 0f),
            end = Offset(strokeWidth.dp.toPx() / 2, size.height),
            strokeWidth = strokeWidth.dp.toPx(),
          )
        }
      }
    }
  }

  enum class Edge {
    Top, Bottom, Right, Left
  }
}
