package appearance

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable

/** Whether the screen is drawn in the dark theme (the system's setting). */
@Composable
fun isDarkMode(): Boolean = isSystemInDarkTheme()
