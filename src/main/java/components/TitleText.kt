package components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.AppTypography

/** A title line in the app's title style; a null title shows none. */
@Composable
fun TitleText(title: String?, modifier: Modifier) {
    if (title != null) Text(title, modifier, style = AppTypography.title)
}
