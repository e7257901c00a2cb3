package app.ui.theme

import android.app.Activity
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

/** Whether the dark palette is in use: the app follows the system setting. */
@Composable
fun isDarkTheme(): Boolean = isSystemInDarkTheme()

/** isDarkTheme for compiled-form callers that pass the composer explicitly. */
fun isDarkTheme(composer: Composer): Boolean {
    var dark = false
    val read: @Composable () -> Unit = { dark = isSystemInDarkTheme() }
    @Suppress("UNCHECKED_CAST")
    (read as (Composer, Int) -> Unit)(composer, 0)
    return dark
}

/**
 * Colours the status bar of the hosting activity after each composition; darkIcons asks for dark
 * status-bar icons. Compiled-form callers pass the changed flags first and the colour as a raw Long.
 */
fun StatusBarColorEffect(changed: Int, color: Long, composer: Composer, darkIcons: Boolean) {
    val effect: @Composable () -> Unit = {
        val view = LocalView.current
        if (!view.isInEditMode) {
            SideEffect {
                val window = (view.context as Activity).window
                window.statusBarColor = Color(color.toULong()).toArgb()
                WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = darkIcons
            }
        }
    }
    @Suppress("UNCHECKED_CAST")
    (effect as (Composer, Int) -> Unit)(composer, 0)
}
