// Thin adapter: H7.b_2 is an R8-merged bag (OBFUSCATED-MAP.md: play-core slot, "+BAG"); t and l set
// the window's status and navigation bar colour and icon shade from a composable, as the app's
// theme calls them (flags, colour, composer, dark icons).
@file:Suppress("ClassName", "DEPRECATION")

package H7

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

object b_2 {
    /** Status bar colour; darkIcons asks for dark status bar icons. */
    @JvmStatic
    fun t(changed: Int, color: Long, composer: Composer, darkIcons: Boolean) = systemBar(composer, color, darkIcons, true)

    /** Navigation bar colour; darkIcons asks for dark navigation bar icons. */
    @JvmStatic
    fun l(changed: Int, color: Long, composer: Composer, darkIcons: Boolean) = systemBar(composer, color, darkIcons, false)

    @Suppress("UNCHECKED_CAST")
    private fun systemBar(composer: Composer, color: Long, darkIcons: Boolean, statusBar: Boolean) {
        val effect: @Composable () -> Unit = {
            val view = LocalView.current
            SideEffect {
                val window = (view.context as? Activity)?.window ?: return@SideEffect
                val controller = WindowCompat.getInsetsController(window, view)
                val argb = Color(color.toULong()).toArgb()
                if (statusBar) {
                    window.statusBarColor = argb
                    controller.isAppearanceLightStatusBars = darkIcons
                } else {
                    window.navigationBarColor = argb
                    controller.isAppearanceLightNavigationBars = darkIcons
                }
            }
        }
        (effect as (Composer, Int) -> Unit)(composer, 0)
    }
}
