package prompts

import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle

/**
 * A prompt such as "No account yet? Sign up": [text], a space and [actionText] in the primary
 * colour; the prompt is one tap target that runs [onClick].
 */
@Suppress("DEPRECATION")
@Composable
fun ClickablePrompt(modifier: Modifier = Modifier, style: TextStyle = TextStyle.Default, text: String, actionText: String, onClick: () -> Unit) {
    val prompt = buildAnnotatedString {
        append(text)
        append(" ")
        withStyle(SpanStyle(color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.Bold)) { append(actionText) }
    }
    ClickableText(prompt, modifier, style) { onClick() }
}
