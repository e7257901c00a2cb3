package app.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography

/**
 * Resolved Material 3 theme parameters produced by [Mdc3ThemeHost.applyMdc3Theme].
 * A null field was not read from the host context's theme and falls back to the
 * current MaterialTheme value.
 */
internal data class Theme3Parameters(
    val colorScheme: ColorScheme?,
    val typography: Typography?,
    val shapes: Shapes?,
)
