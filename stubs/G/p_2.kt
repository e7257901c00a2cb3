// Thin adapter: G.p_2 is androidx.compose.foundation.layout.Arrangement (c Top, a Start, e Center,
// h spacedBy); OBFUSCATED-MAP.md, "G.p_2".
@file:Suppress("ClassName")

package G

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

object p_2 {
    @JvmField val c: Arrangement.Vertical = Arrangement.Top
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    @JvmField val e: Arrangement.HorizontalOrVertical = Arrangement.Center

    @JvmStatic fun h(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}
