/*
 * Routes the user once the main screen's effect launches. An onboarding state jumps straight to
 * the onboarding route. A MainState first waits for the nav graph to have a destination, then
 * opens the main graph or a chosen tab. After that it acts on a pending notification order or deep
 * link, with fixed delays separating the first navigation from the later ones.
 */
package app.main

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.business.navigateToBusiness
import app.deeplink.OpenBanner
import app.deeplink.OpenBusinessDetails
import app.deeplink.OpenOrderDetails
import app.deeplink.ShowDialog
import app.home.DefaultTab
import app.home.OrderRef
import app.home.RouteTab
import app.home.ScreenRoute
import app.model.OrderType
import app.util.openLink
import com.jalbenia.tech.orders.details.OrderDetailsActivity
import com.jalbenia.tech.places.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class MainNavigationEffect(
    private val state: MarkerInterface,
    private val navController: NavHostController,
    private val activity: MainActivity,
    private val context: Context,
    private val loading: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val stateParam = this.state

        if (stateParam is OtherState) {
            navController.navigate("onboarding_route", ScreenRoute.onboardingOptions)
            return
        }
        if (stateParam !is MainState) {
            return
        }
        // Wait until the navigation graph has a current destination
        while (navController.currentDestination == null) {
            delay(50L)
        }
        val mainOptions = ScreenRoute.mainOptions
        // Only a FullNavigationConfig honours the initial tab, the notification and the business
        // deep link; any other config just opens main_nav.
        if (stateParam.navigationConfig !is FullNavigationConfig) {
            navController.navigate("main_nav", mainOptions)
        } else {
            val initialTab = stateParam.initialTab
            if (initialTab is DefaultTab) {
                navController.navigate("main_nav", mainOptions)
            } else if (initialTab is RouteTab) {
                navController.navigate(initialTab.route)
            }
            val notification = stateParam.notificationScreen
            // A notification order wins: when one is present, the business deep link is skipped
            // here and the order details open after 250 ms.
            if (notification !is OrderRef) {
                val openBusinessDetails = stateParam.deepLinkResult
                if (openBusinessDetails is OpenBusinessDetails) {
                    delay(1000L)
                    navigateToBusiness(navController, openBusinessDetails.businessId, "0", "0", OrderType.EatIn)
                }
            } else {
                delay(250L)
                OrderDetailsActivity.start(activity, notification.orderId, null)
            }
        }

        // Runs for every config after the block above; an OpenBusinessDetails result falls through
        // every branch here and does nothing more.
        val deepLinkResult = stateParam.deepLinkResult
        if (deepLinkResult is OpenOrderDetails) {
            OrderDetailsActivity.start(activity, deepLinkResult.orderId, null)
        } else if (deepLinkResult !is OpenBanner) {
            if (deepLinkResult is ShowDialog) {
                loading.value = true
            }
        } else {
            val banner = deepLinkResult.banner
            // A banner is ignored while the business screen is on top. Otherwise a LINK action
            // opens its URL if that URL is non-empty, and any other action opens the banner's
            // business and item after 1 s.
            if (navController.currentDestination?.route != "business") {
                val action = banner.action
                if (action?.type == "LINK") {
                    val url = action?.url ?: ""
                    if (url.length > 0) {
                        openLink(context, url)
                    }
                } else if (banner.businessId.length > 0) {
                    delay(1000L)
                    navigateToBusiness(navController, banner.businessId, banner.itemId, "0", OrderType.EatIn)
                }
            }
        }
    }
}
