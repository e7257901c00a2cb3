package app.ui.compose

/** The app's text styles (theme.AppTypography) under the package MainTabContent names. */
typealias AppTypography = theme.AppTypography
