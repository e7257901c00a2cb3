package app.menu3

import androidx.compose.runtime.Composable
import app.food.MenuDetailsTopBarEvents
import app.model2.Business
import app.menu.MenuData
import androidx.compose.runtime.produceState
import app.food.MenuDetailsFilterEvents
import app.food.FoodListItemEvents
import app.filter.FilteredItems
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import app.designsystem.AppTheme
import app.screens2.ScreenUtils
import app.model.OrderType
import blocks.Block
import com.jalbenia.tech.menu.details.MenuDetailsActivity
import com.jalbenia.tech.menu.details.MenuDetailsViewModel

/**
 * The menu of a place (MenuDetailsActivity), drawn by the first commit's [MenuDetailsScreen] over
 * [MenuDetailsViewModel]: the top bar with the place's name, the active menu and order function (a
 * tap on the order function opens its sheet), the search field behind the top bar's search action,
 * and the categories of the chosen menu with the dishes that match the search; dishes that can't be
 * ordered now are greyed.
 */
@Composable
fun MenuDetailsRoute(activity: MenuDetailsActivity, model: MenuDetailsViewModel = viewModel(activity), onOrderFunction: (String, OrderType) -> Unit = { _, _ -> }) {
    val screen by model.screenState.collectAsState()
    val blocks by model.foodItemsFlow.collectAsState()
    val orderType by model.orderTypeFlow.collectAsState()
    val ui by model.uiState.collectAsState()
    val searchQuery = remember { mutableStateOf(model.searchFlow.value) }
    val onSearch = remember(model) { MenuDetailsLambda(model, 1) }
    val place by model.menuFlow.collectAsState()
    // The screen's state as the first commit builds it: the place's name, the chosen menu and order
    // function, the category chips with the selected one marked.
    val state by produceState(screen, screen, place, ui, orderType) {
        value = BuildMenuState(place as Business?, model, ui)(screen.basketButtonState, screen.menu?.let { MenuData(it, null, ui.isBusinessOpen) }, screen.bottomBarItems.orEmpty())
    }
    // The place's menu view is reported once its name is known.
    val name by model.businessFlow.collectAsState()
    LaunchedEffect(name) { if (name.isNotEmpty()) LoadMenuDetails(model)() }
    val events = MenuDetailsScreenEvents(
        MenuDetailsTopBarEvents(onBackPressed = { activity.finish() }),
        MenuDetailsFilterEvents(onSelectOrderFunction = { onOrderFunction(model.getQuery(), orderType) }),
        // A dish opens the basket's add screen with the dish and its category; the basket button
        // opens the basket.
        FoodListItemEvents(onItemClick = { ScreenUtils.openBasketActivity(activity, model, it.id, it.categoryId, model.canPickUp) }),
        onBottomBarItemClicked = {},
        onOpenBasket = { ScreenUtils.openBasketActivity(activity, model, null, "", model.canPickUp) },
        onSearchTermChanged = { onSearch(it) },
    )
    MenuDetailsScreen(
        state, events, remember { mutableStateOf(false) }, remember { FocusRequester() }, searchQuery,
        rememberCoroutineScope(), rememberLazyListState(), remember { mutableStateOf(emptyList<String>()) },
        FilteredItems(blocks.filterIsInstance<Block>(), screen.currencyCode), remember { mutableStateOf(false) },
        remember { mutableStateOf(emptyList<String>()) }, remember { mutableStateOf(false) },
        rememberPagerState { state.bottomBarItems?.size ?: 0 }, ui.isBusinessOpen,
    )
}

/** The content MenuDetailsActivity hands to setContent: a compiled composable lambda. */
class MenuDetailsContent(private val activity: MenuDetailsActivity) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // The menu's navigation graph (menu-details-route), with the order-function sheet that the
        // menu opens with its menu id and order function (select-order-function-route).
        val content: @Composable () -> Unit = {
            AppTheme {
                val navController = rememberNavController()
                val model = viewModel<MenuDetailsViewModel>(activity)
                NavHost(navController, startDestination = "menu-details-route") {
                    composable("menu-details-route") {
                        MenuDetailsRoute(activity, model) { menuId, type -> navController.navigate("select-order-function-route/$menuId/${type.name}") }
                    }
                    composable(
                        "select-order-function-route/{menu-id}/{order-fun}",
                        listOf(navArgument("menu-id") { type = NavType.StringType }, navArgument("order-fun") { type = NavType.StringListType }),
                    ) { entry -> OrderFunctionSheet(activity, entry, model) { navController.popBackStack() } }
                }
            }
        }
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
