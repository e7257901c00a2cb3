// Thin adapter: Y.v0_2 is material3's IconKt; a = Icon(painter, contentDescription, modifier, tint)
// in compiled form (tint as a raw Long; default mask bit 2 leaves the modifier, bit 3 the tint).
@file:Suppress("ClassName")

package Y

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

object v0_2 {
    @JvmStatic fun a(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, mask: Int) =
        invokeComposable(composer) {
            Icon(
                painter, contentDescription,
                if (defaulted(mask, 2)) Modifier else modifier ?: Modifier,
                if (defaulted(mask, 3)) LocalContentColor.current else Color(tint.toULong())
            )
        }
}
