package app.ui.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.data.config.UiText
import app.ui.theme.ToolbarHeight

/** The location pane's top bar: a close button ([icon] has no art here, so it reads "Close") and the title. */
@Composable
fun LocationTopBar(title: UiText, icon: Int, onNavigationClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().height(ToolbarHeight), verticalAlignment = Alignment.CenterVertically) {
        TextButton(onClick = onNavigationClick) { Text("Close") }
        Text(title.resolveCompose())
    }
}
