package app.food

import androidx.compose.runtime.Composable

/** The food list's row composables under the name LazyItemRenderer calls them by. */
object FoodScreen {
    /** One food row ([foodListScreen]) with its events. */
    @Composable
    fun categoryChip(item: FoodListItemUiState, callbacks: FoodListItemEvents) = foodListScreen(item = item, events = callbacks)
}
