// Humanized name of stringResource for compiled-form callers holding a composer.
package app.ui.text

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

@Suppress("UNCHECKED_CAST")
fun loadStringResource(composer: Composer, id: Int): String {
    val text: @Composable () -> String = { stringResource(id) }
    return (text as (Composer, Int) -> String)(composer, 0)
}
