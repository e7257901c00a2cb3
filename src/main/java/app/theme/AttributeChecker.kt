/*
 * Lists the theme attributes whose values a Material 3 Compose theme is built from, in one fixed
 * order that the reading side depends on: colours, the two font families, light and Material 3
 * flags, corner shapes and text appearances.
 */
package app.theme

import com.jalbenia.tech.places.R

/**
 * The theme attributes that [Mdc3ThemeHost] reads from the host context's theme, by position:
 * Mdc3ThemeHost reads index n of the TypedArray obtained with [attrs] as the attribute at
 * position n here.
 */
object AttributeChecker {
    /**
     * The 53 entries run from 0 to 52, and the trailing numbers mark every fifth position.
     * Inserting, removing or reordering an entry shifts every later index, so each index
     * Mdc3ThemeHost reads must move with it. Positions 1 and 29 are different attributes: the
     * framework's fontFamily and the app's own one.
     */
    @JvmField
    val attrs = intArrayOf(
        android.R.attr.colorBackground, // 0
        android.R.attr.fontFamily,
        R.attr.colorError,
        R.attr.colorErrorContainer,
        R.attr.colorOnBackground,
        R.attr.colorOnError, // 5
        R.attr.colorOnErrorContainer,
        R.attr.colorOnPrimary,
        R.attr.colorOnPrimaryContainer,
        R.attr.colorOnSecondary,
        R.attr.colorOnSecondaryContainer, // 10
        R.attr.colorOnSurface,
        R.attr.colorOnSurfaceInverse,
        R.attr.colorOnSurfaceVariant,
        R.attr.colorOnTertiary,
        R.attr.colorOnTertiaryContainer, // 15
        R.attr.colorOutline,
        R.attr.colorOutlineVariant,
        R.attr.colorPrimary,
        R.attr.colorPrimaryContainer,
        R.attr.colorPrimaryInverse, // 20
        R.attr.colorSecondary,
        R.attr.colorSecondaryContainer,
        R.attr.colorSurface,
        R.attr.colorSurfaceInverse,
        R.attr.colorSurfaceVariant, // 25
        R.attr.colorTertiary,
        R.attr.colorTertiaryContainer,
        R.attr.elevationOverlayColor,
        R.attr.fontFamily,
        R.attr.isLightTheme, // 30
        R.attr.isMaterial3Theme,
        R.attr.scrimBackground,
        R.attr.shapeAppearanceCornerExtraLarge,
        R.attr.shapeAppearanceCornerExtraSmall,
        R.attr.shapeAppearanceCornerLarge, // 35
        R.attr.shapeAppearanceCornerMedium,
        R.attr.shapeAppearanceCornerSmall,
        R.attr.textAppearanceBodyLarge,
        R.attr.textAppearanceBodyMedium,
        R.attr.textAppearanceBodySmall, // 40
        R.attr.textAppearanceDisplayLarge,
        R.attr.textAppearanceDisplayMedium,
        R.attr.textAppearanceDisplaySmall,
        R.attr.textAppearanceHeadlineLarge,
        R.attr.textAppearanceHeadlineMedium, // 45
        R.attr.textAppearanceHeadlineSmall,
        R.attr.textAppearanceLabelLarge,
        R.attr.textAppearanceLabelMedium,
        R.attr.textAppearanceLabelSmall,
        R.attr.textAppearanceTitleLarge, // 50
        R.attr.textAppearanceTitleMedium,
        R.attr.textAppearanceTitleSmall,
    )
}
