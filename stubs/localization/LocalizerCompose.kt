// Thin adapter: localization.LocalizerCompose.getString(composer, id) is Compose's stringResource(id)
// in compiled form; it hands on to Q6.d_2.M.
package localization

import androidx.compose.runtime.Composer

object LocalizerCompose {
    @JvmStatic fun getString(composer: Composer, id: Int): String = Q6.d_2.M(composer, id)
}
