package borders

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A card's outline: [width] dp in [color]. */
fun outlineBorder(width: Int, color: Color): BorderStroke = BorderStroke(width.dp, color)
