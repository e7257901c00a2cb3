/*
 * Navigation destination body that ignores its back-stack entry and animation scope and always
 * shows ComposeHelpers.PreviewLayout.
 */
package app.support.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.db.util.ComposeHelpers

val LoadingAnimatedVisibilityContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    ComposeHelpers.PreviewLayout()
}
