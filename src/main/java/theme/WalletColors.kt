package theme

import androidx.compose.ui.graphics.Color
import app.ui.compose2.AppColors

/** The wallet screen's colours, from the app's palette. */
val backgroundColor: Color = AppColors.background
val cardBorderColor: Color = AppColors.borderColor
val cardContainerColor: Color = Color(AppColors.lightSurface.toULong())
