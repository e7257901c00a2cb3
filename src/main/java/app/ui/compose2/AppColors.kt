package app.ui.compose2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.theme.ComposeTheme

/**
 * The app's brand colours. Compiled-form code reads them as raw Long values (Primary, Secondary,
 * Tertiary); Kotlin screens read them as Color (primary, secondary, tertiary).
 */
object AppColors {
    const val Primary: Long = 0xFF011E0F
    const val Secondary: Long = 0xFF00A355
    const val Tertiary: Long = 0xFFB0B8C1

    /** Surfaces behind the main screen: dark and light palettes (raw values). */
    const val darkSurface: Long = 0xFF1C1C1E
    const val lightSurface: Long = 0xFFF6F8FA

    val primary: Color = Color(Primary)
    val secondary: Color = Color(Secondary)
    val tertiary: Color = Color(Tertiary)

    /** Accent of progress indicators and highlights. */
    val accent: Color = Color(Secondary)

    /** Outline of cards. */
    val cardBorder: Color = Color(0xFFDADDE1)

    /** Main text colour: light on the dark theme, dark on the light one. */
    @Composable
    fun textPrimary(): Color = if (ComposeTheme.isDark()) Color.White else Color(0xFF1C1C1E)
}

/** Background of cards: dark grey on the dark theme, white on the light one. */
@Composable
fun cardBackgroundColor(): Color = if (ComposeTheme.isDark()) Color(0xFF2C2C2E) else Color.White
