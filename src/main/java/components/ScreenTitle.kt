/*
 * Draws a screen heading in a column padded by 16 dp. The title comes first, in headlineMedium
 * when size is Large and in titleMedium otherwise. Below it come the subtitle and a text button
 * for onAction, each only when given.
 */
package components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.data.config.UiText
import app.wallet.menu.TitleSize

/** A screen's title, with an optional subtitle and action below it. */
@Composable
fun ScreenTitle(modifier: Modifier, title: UiText, subtitle: UiText?, onAction: (() -> Unit)?, centered: Boolean, size: TitleSize) {
    // One alignment serves both text lines: centered gives Center, otherwise Start.
    val align = if (centered) TextAlign.Center else TextAlign.Start
    Column(modifier.padding(16.dp)) {
        Text(
            title.resolveCompose(), textAlign = align,
            style = if (size == TitleSize.Large) MaterialTheme.typography.headlineMedium else MaterialTheme.typography.titleMedium,
        )
        // With a null subtitle, no second line is drawn.
        subtitle?.let { Text(it.resolveCompose(), textAlign = align) }
        if (onAction != null) TextButton(onClick = onAction) { Text(subtitle?.resolveCompose() ?: title.resolveCompose()) }
    }
}
