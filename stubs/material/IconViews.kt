// Thin adapter: material.IconViews is material's IconKt; icon(...) is Icon(imageVector or painter,
// contentDescription, modifier, tint) in compiled form (composer, changed, default mask: bit 2 a
// defaulted modifier, bit 3 a defaulted tint).
package material

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Both overloads read only the tint bit (8) of the default mask; unlike Compose's compiled Icon, a
 * set modifier bit (4) keeps the modifier passed in, and changed is ignored.
 */
object IconViews {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun icon(
        imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Color, composer: Composer,
        changed: Int, defaults: Int
    ) {
        val content: @Composable () -> Unit = {
            if (defaults and 8 != 0) Icon(imageVector, contentDescription, modifier ?: Modifier)
            else Icon(imageVector, contentDescription, modifier ?: Modifier, tint)
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun icon(
        painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Color, composer: Composer,
        changed: Int, defaults: Int
    ) {
        val content: @Composable () -> Unit = {
            if (defaults and 8 != 0) Icon(painter, contentDescription, modifier ?: Modifier)
            else Icon(painter, contentDescription, modifier ?: Modifier, tint)
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
