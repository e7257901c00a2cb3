package app.ui.theme

/** The app's text styles (theme.AppTypography) under the name the location screens import. */
typealias AppTypography = theme.AppTypography
