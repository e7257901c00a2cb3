// Thin adapter: Spacers is an R8-merged bag of the app's spacer composables in compiled form
// (a vertical gap of a height in dp, or a Spacer of a modifier), called with the composer and
// change flags. Each member hands on to foundation's Spacer (through G.f_2.b). The other packages
// that name Spacers (layoutparts, layouts, widgets, elements, rowlayout, uikit, app.spacing,
// app.ui.spacing, app.common.ui) alias this object.
@file:Suppress("UNUSED_PARAMETER")

package spacing

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object Spacers {
    /** A vertical gap of [height] dp. */
    @JvmStatic
    fun verticalSpace(height: Number, composer: Composer, changed: Int) =
        G.f_2.b(composer, Modifier.height(height.toFloat().dp))

    @JvmStatic
    fun verticalSpacer(height: Number, composer: Composer, changed: Int) = verticalSpace(height, composer, changed)

    @JvmStatic
    fun vertical(height: Number, composer: Composer, changed: Int) = verticalSpace(height, composer, changed)

    @JvmStatic
    fun VerticalSpace(height: Number, composer: Composer, changed: Int) = verticalSpace(height, composer, changed)

    @JvmStatic
    fun VerticalSpacer(height: Number, composer: Composer, changed: Int) = verticalSpace(height, composer, changed)

    /** Spacer(modifier). */
    @JvmStatic
    fun spacer(modifier: Modifier, composer: Composer, changed: Int) = G.f_2.b(composer, modifier)

    @JvmStatic
    fun spacer(composer: Composer, modifier: Modifier) = G.f_2.b(composer, modifier)

    @JvmStatic
    fun Spacer(modifier: Modifier, composer: Composer, changed: Int) = G.f_2.b(composer, modifier)
}
