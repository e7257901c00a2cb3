/*
 * Lists the main screen's bottom navigation tabs as fixed singletons, each pairing a route string
 * with its icon and title resources.
 */
package bottomnav

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.jalbenia.tech.places.R

/** A tab of the main screen's bottom navigation: its route, icon and title. */
sealed class BottomNavItem(val route: String, @DrawableRes val icon: Int, @StringRes val title: Int) {
    data object Home : BottomNavItem("home_route", R.drawable.ic_nav_home, R.string.nav_home)
    /**
     * Welcome reuses Home's icon but has its own route and title.
     */
    data object Welcome : BottomNavItem("welcome_route", R.drawable.ic_nav_home, R.string.nav_welcome)
    data object Rewards : BottomNavItem("rewards_route", R.drawable.ic_nav_rewards, R.string.nav_rewards)
    data object Orders : BottomNavItem("orders_route", R.drawable.ic_nav_orders, R.string.nav_orders)
    data object Account : BottomNavItem("account_route", R.drawable.ic_nav_account, R.string.nav_account)
}
