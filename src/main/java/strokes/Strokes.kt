package strokes

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import modifiers.bottomRoundedStroke

/** The rounded bottom of an outlined block of stacked items (see modifiers.withSideStrokes). */
fun Modifier.withBottomRoundedCorneredStroke(radius: Dp, width: Dp, color: Color): Modifier = bottomRoundedStroke(radius, width, color)
