package app.ui.bars

import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import app.main.MainNavBarContent
import app.main.NavigationConfig
import com.jalbenia.tech.places.MainActivity

/**
 * The main scaffold's bottom bar (MainScreen's bottomBar slot, a (Composer, Int) content): the
 * navigation bar that MainNavBarContent draws for a kind other than 0, with its tab items.
 */
class BottomBarContent(
    private val activity: MainActivity,
    private val navController: NavHostController,
    private val viewModel: NavigationConfig,
    private val kind: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        MainNavBarContent(activity, navController, viewModel, kind).invoke(null, composer, changed)
    }
}
