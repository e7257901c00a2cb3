package app.menu3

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
import app.designsystem.AppTheme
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
fun MenuDetailsRoute(activity: MenuDetailsActivity, model: MenuDetailsViewModel = viewModel(activity)) {
    val header by model.bannerFlow.collectAsState()
    val screen by model.screenState.collectAsState()
    val query by model.searchFlow.collectAsState()
    val blocks by model.foodItemsFlow.collectAsState()
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Text(header.title)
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
        val content: @Composable () -> Unit = { AppTheme { MenuDetailsRoute(activity) } }
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
