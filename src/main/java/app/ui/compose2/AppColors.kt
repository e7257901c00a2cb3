package app.ui.compose2

import androidx.compose.ui.graphics.Color

/** The app's brand colours. */
object AppColors {
    val primary: Color = Color(0xFF1B5E20)
    val secondary: Color = Color(0xFF616161)
    val tertiary: Color = Color(0xFFE0E0E0)
}
