package screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** The screens' resource texts: localizedString is the string resource [id] in the current locale. */
object ComposeNavigation {
    @Composable
    fun localizedString(id: Int): String = stringResource(id)
}
