package app.ui.components

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

/**
 * Colours the navigation bar of the hosting activity after each composition; darkIcons asks for
 * dark navigation-bar icons. The navigation-bar twin of app.ui.theme.StatusBarColorEffect, in the
 * compiled form its caller uses (change flags first, the composer passed).
 */
fun NavigationBarColorEffect(changed: Int, color: Color, composer: Composer, darkIcons: Boolean) {
    val effect: @Composable () -> Unit = {
        val view = LocalView.current
        if (!view.isInEditMode) {
            SideEffect {
                val window = (view.context as Activity).window
                window.navigationBarColor = color.toArgb()
                WindowCompat.getInsetsController(window, view).isAppearanceLightNavigationBars = darkIcons
            }
        }
    }
    @Suppress("UNCHECKED_CAST")
    (effect as (Composer, Int) -> Unit)(composer, 0)
}
