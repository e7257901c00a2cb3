package app.menu3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import app.designsystem.AppTheme
import app.model.OrderType
import app.model.ui.titleRes
import app.ui.compose2.AppColors
import blocks.Block
import com.jalbenia.tech.menu.details.MenuDetailsActivity
import com.jalbenia.tech.menu.details.MenuDetailsViewModel
import com.jalbenia.tech.places.R
import java.text.NumberFormat
import java.util.Currency

/**
 * The menu of a place (MenuDetailsActivity): its header, a search field for dishes, and the
 * categories of the chosen menu with their dishes and prices; dishes that can't be ordered now
 * are greyed.
 */
@Composable
fun MenuDetailsRoute(activity: MenuDetailsActivity, model: MenuDetailsViewModel = viewModel(activity), onOrderFunction: (String, OrderType) -> Unit = { _, _ -> }) {
    val header by model.bannerFlow.collectAsState()
    val screen by model.screenState.collectAsState()
    val query by model.searchFlow.collectAsState()
    val blocks by model.foodItemsFlow.collectAsState()
    val orderType by model.orderTypeFlow.collectAsState()
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Text(header.title)
        // The order function the menu is shown for; a tap opens the order-function sheet.
        Text(stringResource(orderType.titleRes()), Modifier.clickable { onOrderFunction(model.getQuery().orEmpty(), orderType) }.padding(vertical = 4.dp))
        if (header.address.isNotEmpty()) Text(header.address, color = AppColors.textSecondary)
        OutlinedTextField(query, { model.searchFlow.value = it }, Modifier.fillMaxWidth().padding(vertical = 8.dp),
            label = { Text(stringResource(R.string.menu_search_dishes)) }, singleLine = true)
        val found = blocks.filterIsInstance<Block>()
        if (found.isEmpty() && query.isNotEmpty()) Text(stringResource(R.string.menu_no_dishes, query))
        LazyColumn {
            found.forEach { block ->
                item(key = block.category.id) { Text(block.category.title, Modifier.padding(top = 12.dp, bottom = 4.dp)) }
                items(block.foods, key = { block.category.id + "/" + it.food.id }) { dish ->
                    val color = if (dish.isAvailable) AppColors.textPrimary else AppColors.textSecondary
                    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
                        Text(dish.food.name, Modifier.weight(1f), color = color)
                        Text(price(dish.food.price, screen.currencyCode), color = color)
                    }
                }
            }
        }
    }
}

/** A price in minor units, in the place's currency when it is known. */
private fun price(minor: Int, currencyCode: String): String {
    val format = NumberFormat.getCurrencyInstance()
    runCatching { format.currency = Currency.getInstance(currencyCode) }
    return format.format(minor / 100.0)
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
