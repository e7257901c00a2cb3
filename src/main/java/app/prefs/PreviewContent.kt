/*
 * Two composable lambdas: one shows a placeholder screen, the other draws nothing.
 */
package app.prefs

import androidx.compose.runtime.Composable
import app.ui.util2.PlaceholderScreen

object PreviewContent {
    val INSTANCE_ZERO: @Composable (() -> Unit) = 
        { PlaceholderScreen() }

    val INSTANCE_ONE: @Composable (() -> Unit) = {}
}
