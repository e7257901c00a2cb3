package app.util

import androidx.compose.runtime.Composable

/**
 * Compiling copy of the member of the merged bag app.util.UiHelpers (UiHelpers.kt, not built)
 * that list items call in source form: a vertical gap of [spacing] dp (the app's VerticalSpacer).
 */
object UiHelpers {
    @Composable
    fun VerticalSpacer(spacing: Int) = app.ui.spacer.VerticalSpacer(androidx.compose.ui.unit.Dp(spacing.toFloat()))
}
