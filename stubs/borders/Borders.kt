// Thin adapter: Borders names foundation's border helpers as compiled-form code calls them:
// stroke(width dp, colour) is BorderStroke(width.dp, Color), outline(modifier, width dp, colour,
// shape) is Modifier.border(width.dp, Color, shape). The package border aliases it.
package borders

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object Borders {
    @JvmStatic
    fun stroke(width: Number, color: Long): BorderStroke = BorderStroke(width.toFloat().dp, Color(color.toULong()))

    @JvmStatic
    fun outline(modifier: Modifier, width: Number, color: Long, shape: Shape): Modifier =
        modifier.border(width.toFloat().dp, Color(color.toULong()), shape)
}
