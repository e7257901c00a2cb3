package text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import app.ui.compose2.AppColors
import theme.AppTypography

/** An article's text, whose HTML markup (bold, italics, links, paragraphs) is shown formatted. */
@Composable
fun FormattedText(modifier: Modifier = Modifier, text: String) {
    val formatted = remember(text) { AnnotatedString.fromHtml(text) }
    Text(formatted, modifier, color = AppColors.primaryText, style = AppTypography.body)
}
