/*
 * Holds a Placeholder call's arguments and flags so the same call can be replayed on
 * recomposition.
 */
package business.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import kotlin.jvm.internal.Lambda
import textfield.Placeholder

// Restarts Placeholder when its scope recomposes
class PlaceholderTextLambda(
    val modifier: Modifier,
    val textStyle: TextStyle,
    val maxLines: Int,
    val color: Color,
    val f1: Int,
    val f2: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // The incoming p2 is ignored; the saved f1 with its lowest bit set goes through
        // updateChangedFlags, and f2 is passed unchanged.
        Placeholder(modifier, textStyle, maxLines, color, p1, updateChangedFlags(f1 or 1), f2)
    }
}
