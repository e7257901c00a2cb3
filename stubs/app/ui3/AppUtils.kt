// Thin adapter: app.ui3.AppUtils is the merged helper the payment widgets load drawables through;
// loadPainterResource(id) is Compose's painterResource, isDarkTheme() foundation's isSystemInDarkTheme().
package app.ui3

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

object AppUtils {
    @Composable
    fun loadPainterResource(id: Int): Painter = painterResource(id)

    @Composable
    fun isDarkTheme(): Boolean = isSystemInDarkTheme()
}
