// Thin adapter: IconViews.icon is material3's Icon (of a Painter or an ImageVector) in compiled form:
// tint as a raw Long, composer, change flags and default mask last (bit 2 leaves the modifier,
// bit 3 the tint). The Painter form hands on to Y.v0_2.a; the ImageVector form paints the vector
// through rememberVectorPainter and the same call.
package material

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter

object IconViews {
    @JvmStatic
    fun icon(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) =
        Y.v0_2.a(painter, contentDescription, modifier, tint, composer, changed, default)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) {
        val painter: @Composable () -> Painter = { rememberVectorPainter(imageVector) }
        icon((painter as (Composer, Int) -> Painter)(composer, 0), contentDescription, modifier, tint, composer, changed, default)
    }
}
