/*
 * Turns the dp radius and stroke width into pixels with the current density and appends a
 * RoundedBorderDrawBehind to the draw-behind layer of the given modifier.
 */
package borders

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

internal class BorderModifierFactory(
    val radius: Float,
    val strokeWidth: Float,
    val color: Color,
    val drawCorners: Boolean
) {

    @Composable
    operator fun invoke(modifier: Modifier) = with(LocalDensity.current) {
        val radiusInPx = radius.dp.toPx()
        val strokeWidthInPx = strokeWidth.dp.toPx()
        // Keyed on the pixel values, so new inputs or a density change build a new drawer, while
        // other recompositions reuse the same instance.
        remember(color, radiusInPx, strokeWidthInPx, drawCorners) {
            RoundedBorderDrawBehind(
                radius = radiusInPx,
                strokeWidth = strokeWidthInPx,
                color = color,
                drawCorners = drawCorners
            )
        }.let {
            modifier.then(Modifier.drawBehind(it))
        }
    }
}
