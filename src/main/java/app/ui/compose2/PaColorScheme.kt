/*
 * Pairs a dark and a light PaColors set and chooses between them by ComposeTheme.isDark() on every
 * read. Because the getters are @Composable, they can only be called from composition. Each getter
 * returns one field of the chosen set.
 */
package app.ui.compose2

import androidx.compose.runtime.Composable
import app.ui.theme.ComposeTheme

data class PaColorScheme(
    val dark: PaColors,
    val light: PaColors
) {
    /**
     * Builds the same two colour sets as defaultScheme, but each call creates a new instance.
     */
    constructor() : this(
        dark = PaColors(
            AppColors.Primary,
            AppColors.Primary,
            AppColors.Secondary,
            AppColors.Tertiary
        ),
        light = PaColors(
            AppColors.Secondary,
            AppColors.Secondary,
            AppColors.Secondary,
            AppColors.Tertiary
        )
    )

    /**
     * The theme is checked again on each call, so a theme switch changes the result on the next
     * recomposition.
     */
    @Composable
    fun getPrimary(): Long {
        return if (ComposeTheme.isDark()) dark.backgroundAccentColour else light.backgroundAccentColour
    }

    @Composable
    fun getSecondary(): Long {
        return if (ComposeTheme.isDark()) dark.textPrimaryColour else light.textPrimaryColour
    }

    @Composable
    fun getTertiary(): Long {
        return if (ComposeTheme.isDark()) dark.textAccentColourSecondary else light.textAccentColourSecondary
    }

    companion object {
        /**
         * Created once, when the companion is first used, and shared by every reader.
         */
        val defaultScheme = PaColorScheme(
            dark = PaColors(
                AppColors.Primary,
                AppColors.Primary,
                AppColors.Secondary,
                AppColors.Tertiary
            ),
            light = PaColors(
                AppColors.Secondary,
                AppColors.Secondary,
                AppColors.Secondary,
                AppColors.Tertiary
            )
        )
    }
}
