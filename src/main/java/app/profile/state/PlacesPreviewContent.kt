/*
 * Top-level composable lambda that only renders placeholderScreen with no arguments.
 */
package app.profile.state

import androidx.compose.runtime.Composable
import app.placeholder.placeholderScreen

internal val PlacesPreviewContent: @Composable () -> Unit = {
    placeholderScreen()
}
