package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.designsystem.BodyTextStyle
import app.designsystem.ButtonTextStyle
import app.ui.compose2.AppColors

/** Text styles of the app's screens (the design system's, under the names the screens use). */
val bodyTextStyle = BodyTextStyle
val buttonTextStyle = ButtonTextStyle

/** Fill of cards on the screen's background. */
val cardBackgroundColor: Color = Color(AppColors.lightSurface.toULong())

/** Fill of the numbered badges of a list of steps. */
val stepBadgeColor: Color = AppColors.highlight

@Composable
fun outlineColor(): Color = AppColors.borderColor

@Composable
fun primaryTextColor(): Color = AppColors.textPrimary

@Composable
fun screenBackgroundColor(): Color = AppColors.background

/** The app's theme around a screen's content (app.designsystem.AppTheme). */
@Composable
fun drawThemedSurface(content: @Composable () -> Unit) = app.designsystem.AppTheme(content)
