package app.ui.compose2

import androidx.compose.runtime.Composer

/**
 * The brand colours of the app's light and dark material schemes (SwitchRow), the light colours
 * that PaTheme falls back on when dark colours are off, and the accent of the toggles.
 */
object SearchDispatchers {
    @JvmField
    val lightBackground: Long = AppColors.Secondary

    @JvmField val lightPrimary: Long = AppColors.Primary
    @JvmField val lightSecondary: Long = AppColors.Secondary
    @JvmField val lightTertiary: Long = AppColors.Tertiary
    @JvmField val lightSurfaceTint: Long = AppColors.Primary
    @JvmField val darkPrimary: Long = AppColors.Secondary
    @JvmField val darkSecondary: Long = AppColors.Secondary
    @JvmField val darkTertiary: Long = AppColors.Tertiary
    @JvmField val darkOnBackground: Long = 0xFFFFFFFF

    @JvmStatic
    fun textColor(composer: Composer): Long = AppColors.Primary

    /** The accent that fills PaToggle's card when its caller gives no colours. */
    @JvmStatic
    fun accentColor(composer: Composer): Long = PaTheme.getAccentColor(composer)

    /** The colour of PaProgressBar's title and divider when its caller gives none: the title text's. */
    @JvmStatic
    fun trackColor(alpha: Float, composer: Composer, mask: Int): Long = AppColors.titleText(alpha, composer, mask)
}
