/*
 * Lays out a top bar as one row: an icon button that runs the navigation callback, then the title,
 * resolved from a resource with its format arguments.
 */
package app.ui.topbar

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.data.config.ResourceText
import app.designsystem.SubtitleTextStyle

/** A screen's top bar: the navigation icon (back or close), then the title. */
@Composable
fun AppTopBar(modifier: Modifier = Modifier, title: ResourceText, navigationIcon: Int, onNavigationClick: () -> Unit) {
    // fillMaxWidth follows the caller's modifier, so the bar spans whatever width that modifier
    // leaves it.
    Row(modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onNavigationClick) {
            // The description is the literal "back" for whichever icon resource is passed.
            Icon(painterResource(navigationIcon), contentDescription = "back")
        }
        // The spread passes the resource's stored arguments into its format string.
        Text(stringResource(title.resId, *title.args), style = SubtitleTextStyle)
    }
}
