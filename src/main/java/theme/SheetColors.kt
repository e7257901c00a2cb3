package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.compose2.AppColors

/** Fill of a bottom sheet over a screen. */
@Composable
fun sheetContainerColor(): Color = AppColors.surface
