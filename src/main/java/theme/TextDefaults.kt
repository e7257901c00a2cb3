package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.compose2.textSecondaryColor
import app.ui.compose2.PaTextStyles

/** The app's plain body text style (PaTextStyles.body). */
val DefaultTextStyle get() = PaTextStyles.body

/** The colour of secondary text (hints, empty-list messages). */
@Composable
fun secondaryTextColor(): Color = textSecondaryColor()
