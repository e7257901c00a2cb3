/*
 * Holds what the main screen starts with: a tab, an optional notification order, an optional
 * deep-link result and a navigation config; toString lists all four.
 */
package app.main

import app.deeplink.DeepLinkResult
import app.home.MainTab
import app.home.OrderRef

data class MainState(
    val initialTab: MainTab,
    val notificationScreen: OrderRef?,
    val deepLinkResult: DeepLinkResult?,
    val navigationConfig: NavigationConfig
) : MarkerInterface {
    override fun toString(): String =
        "Main(initialTab=" + initialTab + ", notificationScreen=" + notificationScreen + ", deepLinkResult=" +
            deepLinkResult + ", navigationConfig=" + navigationConfig + ")"
}
