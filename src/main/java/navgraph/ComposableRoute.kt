package navgraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.wallet.menu.WalletScreen

internal object ComposableRoute {
    @Composable
    fun AnimatedContentScope.Content(entry: NavBackStackEntry) {
        // The back stack entry is unused; the screen receives no view model or modifier.
        WalletScreen(
            viewModel = null,
            modifier = null
        )
    }
}
