package app.compose2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.compose2.AppColors

/** The colour of main text (titles, the selected option) in the current theme. */
@Composable
fun textPrimaryColor(): Color = AppColors.textPrimary()
