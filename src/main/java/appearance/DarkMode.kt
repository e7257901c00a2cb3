package appearance

import androidx.compose.runtime.Composable
import app.ui.theme.isDarkTheme

/** Whether the screen is drawn in the dark theme (app.ui.theme.isDarkTheme: the system's setting). */
@Composable
fun isDarkMode(): Boolean = isDarkTheme()
