package app.ui.items

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.filter.FilteredItems
import app.data.config.DynamicString
import app.data.config.EmptyText
import app.food.ActionButtonState
import app.food.FoodListItemEvents
import app.food.FoodListItemUiState
import app.ui.compose2.AppColors
import java.text.NumberFormat
import java.util.Currency

/**
 * The categories of [filteredItems] with their dishes and prices; dishes that can't be ordered now
 * are greyed. A tap on a dish goes to [events]' item click with the dish and its category.
 */
@Composable
fun FilteredItemsList(filteredItems: FilteredItems, events: FoodListItemEvents) {
    LazyColumn(Modifier.padding(horizontal = 16.dp)) {
        filteredItems.items.forEach { block ->
            item(key = block.category.id) { Text(block.category.title, Modifier.padding(top = 12.dp, bottom = 4.dp)) }
            items(block.foods, key = { block.category.id + "/" + it.food.id }) { dish ->
                val color = if (dish.isAvailable) AppColors.textPrimary else AppColors.textSecondary
                val priceText = price(dish.food.price, filteredItems.currencyCode)
                val item = FoodListItemUiState(dish.food.id, block.category.id, dish.food.name, dish.food.photoW150, dish.food.description,
                    ActionButtonState(EmptyText, true, dish.isAvailable, false, dish.isAvailable), emptyList(), DynamicString(priceText), "",
                    dish.food.sizeUnit, dish.isAvailable)
                Row(Modifier.fillMaxWidth().clickable { events.onItemClick(item) }.padding(vertical = 4.dp)) {
                    Text(dish.food.name, Modifier.weight(1f), color = color)
                    Text(priceText, color = color)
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
