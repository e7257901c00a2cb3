// Thin adapter: resourcestrings.localizedString is ui's stringResource(id) in compiled form.
package resourcestrings

import androidx.compose.runtime.Composer
import app.ui.text.loadStringResource

fun localizedString(composer: Composer, id: Int): String = loadStringResource(composer, id)
