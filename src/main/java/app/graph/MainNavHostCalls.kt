package app.graph

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.main.NavigationConfig
import app.main.SimpleNavigationConfig

/**
 * [MainNavHost] in the compiled form MainTabContent calls: the main screen's navigation config
 * (the signed-in user's config starts on the Home tab), the controller, the modifier, the main
 * screen's dialog callback and a start route (null: the tabs), with the composer and change flags.
 */
fun MainNavHost(
    config: NavigationConfig, navController: NavHostController, modifier: Modifier, onDialog: () -> Unit,
    startRoute: String?, composer: Composer, changed: Int
) {
    val host: @Composable () -> Unit = { MainNavHost(navController, config is SimpleNavigationConfig, modifier) }
    @Suppress("UNCHECKED_CAST")
    (host as (Composer, Int) -> Unit)(composer, 0)
}
