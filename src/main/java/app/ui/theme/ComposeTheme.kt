package app.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable

/** Theme queries read at composition time. */
object ComposeTheme {
    /** The app follows the system's dark setting. */
    @Composable
    fun isDark(): Boolean = isSystemInDarkTheme()
}
