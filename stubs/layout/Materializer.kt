// Thin adapter: Materializer.of / materializerOf is the modifier materializer of a layout node; see
// layout.LayoutModifiers.materializerOf.
package layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object Materializer {
    @JvmStatic
    fun of(modifier: Modifier): Function3<Any?, Composer, Int, Unit> = LayoutModifiers.materializerOf(modifier)

    @JvmStatic
    fun materializerOf(modifier: Modifier): Function3<Any?, Composer, Int, Unit> = LayoutModifiers.materializerOf(modifier)
}
