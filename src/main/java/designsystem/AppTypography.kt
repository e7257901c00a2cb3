package designsystem

/** The design system's text styles: the app's AppTypography (theme), under the name the sign-in forms use. */
typealias AppTypography = theme.AppTypography
