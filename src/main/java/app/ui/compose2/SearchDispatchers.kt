package app.ui.compose2

import androidx.compose.runtime.Composer

/**
 * The light theme's colours that PaTheme falls back on when dark colours are off: the background
 * of the light palette and the text drawn on it.
 */
object SearchDispatchers {
    @JvmField
    val lightBackground: Long = AppColors.Secondary

    @JvmStatic
    fun textColor(composer: Composer): Long = AppColors.Primary
}
