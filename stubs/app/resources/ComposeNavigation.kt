// Adapter: Compose's stringResource in compiled form (composer passed explicitly) under the name
// app.resources.ComposeNavigation that compiled-form payment content calls.
package app.resources

import androidx.compose.runtime.Composer
import app.ui.text.loadStringResource

object ComposeNavigation {
    @JvmStatic fun getString(composer: Composer, id: Int): String = loadStringResource(composer, id)
}
