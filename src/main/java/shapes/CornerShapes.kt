package shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import corners.CornerPosition

/** Rounded corners of stacked rows: a top row rounds its top corners, a bottom row its bottom ones. */
object CornerShapes {
    @JvmStatic
    fun roundedBy(modifier: Modifier, position: CornerPosition, color: Long): Modifier = modifier.clip(
        when (position) {
            CornerPosition.Top -> RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
            CornerPosition.Center -> RoundedCornerShape(0.dp)
            CornerPosition.Bottom -> RoundedCornerShape(bottomStart = 12.dp, bottomEnd = 12.dp)
        }
    )
}
