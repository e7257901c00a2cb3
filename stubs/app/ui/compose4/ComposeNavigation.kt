// Adapter: Compose's stringResource in compiled form (composer passed explicitly) under the name
// app.ui.compose4.ComposeNavigation that the payment button's label calls.
package app.ui.compose4

import androidx.compose.runtime.Composer
import app.ui.text.loadStringResource

object ComposeNavigation {
    @JvmStatic fun stringResource(composer: Composer, id: Int): String = loadStringResource(composer, id)
}
