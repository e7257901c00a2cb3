package app.graph

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import app.onboarding.OnboardingScreen
import app.profile.state.ProfileScreen
import app.ui.NavigationAction
import settings.navigation.SettingsNavigationLambda
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import androidx.navigation.NavType
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphBuilder
import androidx.navigation.createGraph
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import orderlist.OrderListContent
import androidx.navigation.activity
import com.jalbenia.tech.business.details.BusinessDetailsActivity
import bottomnav.BottomNavItem
import navgraph.ComposableRoute
import com.jalbenia.tech.auth.AuthActivity
import com.jalbenia.tech.mapnlist.MapAndListActivity
import com.jalbenia.tech.profile.settings.personal.PersonalSettingsActivity

/**
 * The main screen's navigation graph: the "main_nav" graph of the bottom-navigation tabs. Each
 * tab draws its screen once that screen is in the build; the other screens' routes are added by
 * their parts.
 */
@Composable
fun MainNavHost(navController: NavHostController, isLoggedIn: Boolean, modifier: Modifier = Modifier) {
    val startTab = if (isLoggedIn) BottomNavItem.Home else BottomNavItem.Welcome
    // The graph is built once: a new graph (a new first tab) would put the user back on its first tab
    // whenever isLoggedIn changes. The first tab follows isLoggedIn in place instead, and a user on
    // the other first tab is moved to it.
    LaunchedEffect(navController, startTab) {
        val tabs = navController.graph.findNode("main_nav") as NavGraph
        if (tabs.startDestinationRoute == startTab.route) return@LaunchedEffect
        val previous = tabs.startDestinationRoute!!
        tabs.setStartDestination(startTab.route)
        if (navController.currentDestination?.route == previous) {
            navController.navigate(startTab.route) { popUpTo(previous) { inclusive = true } }
        }
    }
    val graph = remember(navController) { navController.createGraph(startDestination = "main_nav") {
        // Onboarding, opened by MainNavigationEffect; done, it goes back to the tabs.
        composable("onboarding_route") {
            val activity = LocalContext.current as ComponentActivity
            OnboardingScreen(viewModel(activity)) { if (!navController.popBackStack()) navController.navigate("main_nav") }
        }
        businessDetailsActivity()
        // The home's "Show all" (Helpers.navigateToMapList) opens MapAndListActivity; the
        // arguments reach it as its string extras.
        activity("mapnlist_activity_route/{extra_mode}/{extra_initial_view}") {
            listOf("extra_mode", "extra_initial_view").forEach { argument(it) { type = NavType.StringType } }
            activityClass = MapAndListActivity::class
        }
        // Sign-in (NavigationAction 3 and 4, e.g. a guest's "Sign in" on the wallet) is AuthActivity.
        activity("auth_route") { activityClass = AuthActivity::class }
        // The Account tab's Personal settings row (SettingsNavigationLambda) is PersonalSettingsActivity.
        activity("personal-settings-activity") { activityClass = PersonalSettingsActivity::class }
        navigation(startDestination = startTab.route, route = "main_nav") {
            // The home, for guests the Welcome tab.
            composable(BottomNavItem.Home.route) { app.home.HomeTab(navController) }
            composable(BottomNavItem.Welcome.route) { app.home.HomeTab(navController) }
            // The wallet, the Rewards tab of the one app type that shows it.
            composable(BottomNavItem.Rewards.route) { with(ComposableRoute) { Content(it, navController) } }
            // The Orders tab is OrderListActivity's list (OrderListContent over the activity's
            // OrderListViewModel); an order opens in OrderDetailsActivity.
            composable(BottomNavItem.Orders.route) { OrderListContent(LocalContext.current as ComponentActivity, 1)(currentComposer, 0) }
            composable(BottomNavItem.Account.route) {
                // The account menu, its view model from the activity's component.
                val activity = LocalContext.current as ComponentActivity
                ProfileScreen(viewModel(activity), NavigationAction(navController, 0), SettingsNavigationLambda(navController, 0))
            }
        }
    } }
    NavHost(navController, graph, modifier)
}

/**
 * A place's screen, opened by navigateToBusiness (deep links, banners, the map and
 * list); the arguments reach BusinessDetailsActivity as its string extras.
 */
fun NavGraphBuilder.businessDetailsActivity() =
    activity("business_details_activity_route/{business_id}/{merchant_id}/{sid}/{order_fun}") {
        listOf("business_id", "merchant_id", "sid", "order_fun").forEach { argument(it) { type = NavType.StringType } }
        activityClass = BusinessDetailsActivity::class
    }
