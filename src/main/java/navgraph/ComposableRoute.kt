/*
 * Builds the wallet screen as a navigation destination. It casts the current Context to a
 * ComponentActivity, takes the wallet view model scoped to that activity, and wraps the
 * NavHostController in a NavigationAction with code 3.
 */
package navgraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.wallet.menu.WalletScreen
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.ui.NavigationAction

internal object ComposableRoute {
    /**
     * If the composition's context is not a ComponentActivity, the cast throws ClassCastException.
     */
    @Composable
    fun AnimatedContentScope.Content(entry: NavBackStackEntry, navController: NavHostController) {
        // The back stack entry is unused; the view model comes from the activity's component.
        WalletScreen(
            viewModel = viewModel(LocalContext.current as ComponentActivity),
            navigation = NavigationAction(navController, 3)
        )
    }
}
