package theme

import androidx.compose.ui.text.TextStyle
import app.ui.compose2.PaTextStyles

/**
 * The app's text styles under the names the screens use; each is one of PaTextStyles (the app's
 * font family and sizes).
 */
object AppTypography {
    val title: TextStyle get() = PaTextStyles.headline
    val headlineLarge: TextStyle get() = PaTextStyles.headline
    val body: TextStyle get() = PaTextStyles.bodyLight
    val bodyMedium: TextStyle get() = PaTextStyles.subtitle
    val caption: TextStyle get() = PaTextStyles.caption
    val label: TextStyle get() = PaTextStyles.small
    val labelStyle: TextStyle get() = PaTextStyles.small
    val primaryStyle: TextStyle get() = PaTextStyles.body
    val secondaryStyle: TextStyle get() = PaTextStyles.bodyLight
    val timer: TextStyle get() = PaTextStyles.displayLarge
    val sectionTitle: TextStyle get() = PaTextStyles.bodyStrong
    val titleMedium: TextStyle get() = PaTextStyles.subtitle
    val labelMedium: TextStyle get() = PaTextStyles.caption
    val labelLarge: TextStyle get() = PaTextStyles.bodyStrong

    /** The style set, the same styles (AppTypography.typography.labelLarge). */
    val typography: AppTypography get() = this

    /** The default set, the same styles. */
    val Default: AppTypography get() = this

    /** The style set by role, the same styles. */
    val styles: AppTypography get() = this
}
