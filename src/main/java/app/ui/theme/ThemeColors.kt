package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.compose2.AppColors

/** Height of the app's top toolbars. */
val ToolbarHeight = 56.dp

/** The accent of actions and selected items. */
val accentColor: Color = AppColors.accent

/** Main content (text and icons) on the screen background. */
@Composable
fun contentColor(): Color = AppColors.textPrimary()

/** Secondary content at the given alpha. */
@Composable
fun secondaryContentColor(alpha: Float): Color = AppColors.textPrimary().copy(alpha = alpha)

/** The screen background. */
@Composable
fun backgroundColor(): Color = AppColors.background()

/** Background of bottom sheets. */
@Composable
fun sheetBackgroundColor(): Color = AppColors.sheetBackground()
