// Thin adapter: app.ui.res.UiStrings.fromResource is ui's stringResource(id) in compiled form.
package app.ui.res

import androidx.compose.runtime.Composer
import app.ui.text.loadStringResource

object UiStrings {
    @JvmStatic fun fromResource(composer: Composer, id: Int): String = loadStringResource(composer, id)
}
