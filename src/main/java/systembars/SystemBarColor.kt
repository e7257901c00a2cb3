package systembars

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

/** Tints the status bar of the screen's window with [color], with dark or light icons over it. */
@Composable
fun SystemBarColor(color: Color, darkIcons: Boolean) {
    val view = LocalView.current
    val window = (view.context as? Activity)?.window ?: return
    val argb = color.toArgb()
    // Only a change of colour or icons touches the window.
    LaunchedEffect(argb, darkIcons) {
        @Suppress("DEPRECATION")
        window.statusBarColor = argb
        WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = darkIcons
    }
}
