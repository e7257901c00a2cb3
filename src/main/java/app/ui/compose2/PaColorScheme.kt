package app.ui.compose2

import androidx.compose.runtime.Composable
import app.ui.theme.ComposeTheme

/**
 * Dark and light palettes. Each getter chooses between them with ComposeTheme.isDark() at
 * composition time.
 */
data class PaColorScheme(
    val dark: PaColors,
    val light: PaColors
) {
    /**
     * These values are the same as defaultScheme's, so keep the two in step.
     */
    constructor() : this(
        dark = PaColors(
            backgroundColor = AppColors.Primary,
            backgroundAccentColour = AppColors.Primary,
            textPrimaryColour = AppColors.Secondary,
            textAccentColour = AppColors.Tertiary
        ),
        light = PaColors(
            backgroundColor = AppColors.Secondary,
            backgroundAccentColour = AppColors.Secondary,
            textPrimaryColour = AppColors.Secondary,
            textAccentColour = AppColors.Tertiary
        )
    )

    @Composable
    fun getPrimary(): Long {
        // This returns backgroundAccentColour. backgroundColor is read by none of these getters.
        return if (ComposeTheme.isDark()) dark.backgroundAccentColour else light.backgroundAccentColour
    }

    @Composable
    fun getSecondary(): Long {
        // textPrimaryColour is AppColors.Secondary in both palettes, so getSecondary gives the
        // same value whatever the theme.
        return if (ComposeTheme.isDark()) dark.textPrimaryColour else light.textPrimaryColour
    }

    @Composable
    fun getTertiary(): Long {
        return if (ComposeTheme.isDark()) dark.textAccentColour else light.textAccentColour
    }

    companion object {
        val defaultScheme = PaColorScheme(
            dark = PaColors(
                backgroundColor = AppColors.Primary,
                backgroundAccentColour = AppColors.Primary,
                textPrimaryColour = AppColors.Secondary,
                textAccentColour = AppColors.Tertiary
            ),
            light = PaColors(
                backgroundColor = AppColors.Secondary,
                backgroundAccentColour = AppColors.Secondary,
                textPrimaryColour = AppColors.Secondary,
                textAccentColour = AppColors.Tertiary
            )
        )
    }
}
