// Thin adapter: app.ui.spacing.Spacers.VerticalSpacer is the project's vertical spacer (dp height)
// in compiled form, as app.common.ui.VerticalSpacer draws it.
package app.ui.spacing

import androidx.compose.runtime.Composer

object Spacers {
    @JvmStatic fun VerticalSpacer(height: Int, composer: Composer, changed: Int) =
        app.common.ui.VerticalSpacer(height, composer, changed)
}
