package app.ui.compose2

import androidx.compose.ui.graphics.Color

/**
 * The app's brand colours. Compiled-form code reads them as raw Long values (Primary, Secondary,
 * Tertiary); Kotlin screens read them as Color (primary, secondary, tertiary).
 */
object AppColors {
    const val Primary: Long = 0xFF011E0F
    const val Secondary: Long = 0xFF00A355
    const val Tertiary: Long = 0xFFB0B8C1

    val primary: Color = Color(Primary)
    val secondary: Color = Color(Secondary)
    val tertiary: Color = Color(Tertiary)
}
