// Thin adapter: LayoutModifiers (and Materializer) name Compose layout helpers as compiled-form code
// calls them (Materializer names the same materializer): the modifier materializer of a layout node (androidx.compose.ui.layout.materializerOf,
// see LayoutCompiledCalls), window-insets paddings, onGloballyPositioned and a Spacer of a modifier.
// Each hands on to the real call. The package arrangement aliases LayoutModifiers.
@file:Suppress("UNCHECKED_CAST")

package layout

import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned

object LayoutModifiers {
    @JvmStatic
    fun materializerOf(modifier: Modifier): Function3<Any?, Composer, Int, Unit> =
        androidx.compose.ui.layout.materializerOf(modifier) as Function3<Any?, Composer, Int, Unit>

    @JvmStatic
    fun imePadding(modifier: Modifier): Modifier = modifier.imePadding()

    @JvmStatic
    fun statusBarsPadding(modifier: Modifier): Modifier = modifier.statusBarsPadding()

    @JvmStatic
    fun onPositioned(modifier: Modifier, onPositioned: Function1<*, *>): Modifier =
        modifier.onGloballyPositioned(onPositioned as (LayoutCoordinates) -> Unit)

    @JvmStatic
    fun spacer(composer: Composer, modifier: Modifier) = G.f_2.b(composer, modifier)
}
