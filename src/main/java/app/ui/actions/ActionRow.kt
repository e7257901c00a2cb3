package app.ui.actions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.data.config.UiText

/** A full-width row of the design system that runs [onClick] when tapped: its [title], then a divider when [showDivider]. */
@Composable
fun ActionRow(modifier: Modifier?, onClick: () -> Unit, title: UiText, showDivider: Boolean) {
    Column((modifier ?: Modifier).fillMaxWidth().clickable(onClick = onClick)) {
        Text(text = title.resolveCompose(), modifier = Modifier.padding(horizontal = 16.dp, vertical = 14.dp))
        if (showDivider) HorizontalDivider()
    }
}
