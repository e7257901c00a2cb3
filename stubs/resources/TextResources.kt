// Thin adapter: resources.TextResources.textResource is Compose ui's stringResource in its compiled
// form (composer passed explicitly).
@file:Suppress("UNCHECKED_CAST")

package resources

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

object TextResources {
    @JvmStatic
    fun textResource(composer: Composer, id: Int): String {
        val read: @Composable () -> String = { stringResource(id) }
        return (read as (Composer, Int) -> String)(composer, 0)
    }
}
