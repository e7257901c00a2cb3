package app.common.ui

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.data.config.UiText

/**
 * A line of text that acts as a button: it shows the text and runs onClick while enabled.
 */
@Composable
fun ClickableText(modifier: Modifier, text: UiText, enabled: Boolean, onClick: () -> Unit) {
    TextButton(onClick = onClick, modifier = modifier, enabled = enabled) {
        Text(text.resolveCompose())
    }
}
