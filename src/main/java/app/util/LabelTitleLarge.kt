package app.util

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.data.config.UiText

/**
 * The design kit's large title label: the text in the theme's titleLarge style. Compiled form
 * (composer and change flags passed), as the screens' lambdas call it; a null modifier is none.
 */
@Suppress("UNCHECKED_CAST")
fun LabelTitleLarge(modifier: Modifier?, text: UiText, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = {
        Text(text.resolveCompose(), modifier ?: Modifier, style = MaterialTheme.typography.titleLarge)
    }
    (content as (Composer, Int) -> Unit)(composer, 0)
}
