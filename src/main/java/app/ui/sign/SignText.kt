package app.ui.sign

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import theme.AppTypography

/** The centred prompt text of a sign-in step (compiled form, as DispatchingContent replays it). */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun signText(changed: Int, composer: Composer, modifier: Modifier, text: String) {
    val content: @Composable () -> Unit = { Text(text, modifier, style = AppTypography.body, textAlign = TextAlign.Center) }
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}
