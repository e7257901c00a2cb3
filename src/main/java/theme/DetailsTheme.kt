package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.compose2.AppColors

/** The screen's background (AppColors.background, light or dark). */
@Composable
fun screenBackground(): Color = AppColors.background()

/** A status bar that lets the screen show through. */
val TransparentBar: Color = Color.Transparent

/** Height of a card that stands in while its content loads. */
val PlaceholderHeight = 120.dp
