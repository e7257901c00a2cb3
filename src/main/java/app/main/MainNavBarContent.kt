/*
 * Draws the main bottom navigation bar in two steps. The kind-1 instance calls NavigationBar with
 * the app's navigation-bar color and hands it a kind-0 instance as its row content. That kind-0
 * instance lays out the bar items. Both kinds carry the same activity, controller and config, and
 * the items get a flag telling whether the config is a SimpleNavigationConfig.
 */
package app.main

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.NavigationBar
import Y.NavigationBar
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.navigation.NavHostController
import app.ui.compose2.AppColors
import com.jalbenia.tech.places.MainActivity

class MainNavBarContent(
    private val activity: MainActivity,
    private val navController: NavHostController,
    private val viewModel: NavigationConfig,
    private val kind: Int
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(invoke: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                val rowScope = invoke as RowScope
                val composer = p2 as Composer
                var p3Int = (p3 as Number).toInt()

                // Bits under 14 hold the row scope's change state; when the caller left them
                // unset, the composer is asked and 4 is recorded for changed or 2 for unchanged.
                if ((p3Int and 14) == 0) {
                    p3Int = p3Int or if (composer.changed(rowScope)) 4 else 2
                }
                if (((p3Int and 91) == 18) && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    MainActivity.BottomBarItems(
                        activity,
                        rowScope,
                        navController,
                        viewModel is SimpleNavigationConfig,
                        composer,
                        p3Int and 14 or 0x1000 or 0x40
                    )
                }
            }
            else -> {
                val composer = p2 as Composer
                // The content lambda is created under a fixed key so the composer can match it
                // across recompositions.
                NavigationBar(
                    null,
                    AppColors.navigationBarColor(composer),
                    0L,
                    0.0f,
                    null,
                    composableLambda(
                        composer,
                        1412399716,
                        true,
                        MainNavBarContent(activity, navController, viewModel, 0)
                    ),
                    composer,
                    0x30000
                )
            }
        }
    }
}
