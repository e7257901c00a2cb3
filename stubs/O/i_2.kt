// Thin adapter: O.i_2 is RoundedCornerShapeKt (c RoundedCornerShape(dp), d four corners with a
// default mask, a CircleShape).
@file:Suppress("ClassName")

package O

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object i_2 {
    @JvmField val a: RoundedCornerShape = CircleShape

    @JvmStatic fun c(size: Int): RoundedCornerShape = c(size.toFloat())
    @JvmStatic fun c(size: Float): RoundedCornerShape = RoundedCornerShape(size.dp)

    /** RoundedCornerShape(topStart, topEnd, bottomEnd, bottomStart); a set mask bit leaves that corner at 0. */
    @JvmStatic fun d(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float, mask: Int): RoundedCornerShape =
        RoundedCornerShape(
            if (mask and 1 != 0) 0.dp else topStart.dp,
            if (mask and 2 != 0) 0.dp else topEnd.dp,
            if (mask and 4 != 0) 0.dp else bottomEnd.dp,
            if (mask and 8 != 0) 0.dp else bottomStart.dp
        )
}
