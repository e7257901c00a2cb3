package app.ui.compose2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import theme.AppTypography

// Text composables in compiled form (changed flags, composer, modifier, text), as
// DispatchingContent replays them.

/** [html] shown as styled text (bold, italic, links ... of its markup). */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun htmlText(changed: Int, composer: Composer, modifier: Modifier, html: String) {
    val content: @Composable () -> Unit = { Text(AnnotatedString.fromHtml(html), modifier, style = AppTypography.body) }
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}

/** A small label. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun LabelText(changed: Int, composer: Composer, modifier: Modifier, text: String) {
    val content: @Composable () -> Unit = { Text(text, modifier, style = AppTypography.label) }
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}
