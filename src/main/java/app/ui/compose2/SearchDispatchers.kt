package app.ui.compose2

import androidx.compose.runtime.Composer

/**
 * The light theme's colours that PaTheme falls back on when dark colours are off (the background
 * of the light palette and the text drawn on it), and the accent of the toggles.
 */
object SearchDispatchers {
    @JvmField
    val lightBackground: Long = AppColors.Secondary

    @JvmStatic
    fun textColor(composer: Composer): Long = AppColors.Primary

    /** The accent that fills PaToggle's card when its caller gives no colours. */
    @JvmStatic
    fun accentColor(composer: Composer): Long = PaTheme.getAccentColor(composer)
}
