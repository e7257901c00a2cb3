/*
 * Converts the dp radius and stroke width to pixels with the current density and appends an
 * EdgeBorderDrawBehind for the given alignment and rounding to the passed modifier.
 */
package borders

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

internal class EdgeBorderModifierFactory(
    private val radius: Float,
    private val strokeWidth: Float,
    private val color: Color,
    private val alignment: BorderAlignment,
    private val rounded : Boolean
) {

    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        return with(LocalDensity.current) {
            // Despite its name, this holds pixels, not dp.
            val radiusInDp = radius.dp.toPx()
            val strokeWidthInDp = strokeWidth.dp.toPx()
            // All five inputs key the cache, so a change to any of them, density included, builds
            // a new drawer; otherwise recomposition reuses it.
            remember(
                color,
                rounded,
                radiusInDp,
                strokeWidthInDp,
                alignment
            ) {
                EdgeBorderDrawBehind(
                    color = color,
                    strokeWidth = strokeWidthInDp,
                    radius = radiusInDp,
                    alignment = alignment,
                    rounded = rounded
                )
            }.let {
                modifier.then(
                    Modifier.drawBehind(it)
                )
            }
        }
    }
}
