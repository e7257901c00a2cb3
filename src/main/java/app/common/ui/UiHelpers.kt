package app.common.ui

import androidx.compose.runtime.Composable

/** The list helpers the food lists call through the merged UiHelpers name. */
object UiHelpers {
    /** Empty vertical room of [height] dp ([app.common.ui.VerticalSpacer]). */
    @Composable
    fun VerticalSpacer(height: Int) = app.common.ui.VerticalSpacer(height)
}
