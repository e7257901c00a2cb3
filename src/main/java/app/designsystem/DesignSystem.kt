package app.designsystem

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The app's text styles: body copy, subtitles and button labels. */
val BodyTextStyle = TextStyle(fontSize = 16.sp, lineHeight = 22.sp)
val SubtitleTextStyle = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
val ButtonTextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium)

/** The colour of text and icons on the screen's background. */
@Composable
fun contentColor(): Color = MaterialTheme.colorScheme.onBackground

/** The app's theme around a screen, on the theme's background. */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    MaterialTheme {
        Surface(color = MaterialTheme.colorScheme.background, content = content)
    }
}

/** The app's main (filled) button. */
@Composable
fun PlacesButtonPrimary(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit,
) {
    Button(onClick = onClick, modifier = modifier, enabled = enabled, content = content)
}
