// Thin adapter: navigation.RouteNavigator stands for NavController.navigate$default(controller,
// route, navOptions, navigatorExtras, mask): a set bit 2 drops the options.
package navigation

import androidx.navigation.NavController
import androidx.navigation.NavOptions

object RouteNavigator {
    @JvmStatic
    fun navigate(controller: NavController, route: String, options: NavOptions?, mask: Int) =
        controller.navigate(route, if (mask and 2 != 0) null else options)
}
