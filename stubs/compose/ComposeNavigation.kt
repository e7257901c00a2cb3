// Thin adapter: compose.ComposeNavigation is a humanized name of an R8-merged bag; its stringResource
// is Compose's androidx.compose.ui.res.stringResource.
package compose

import androidx.compose.runtime.Composable

object ComposeNavigation {
    @Composable
    fun stringResource(id: Int): String = androidx.compose.ui.res.stringResource(id)
}
