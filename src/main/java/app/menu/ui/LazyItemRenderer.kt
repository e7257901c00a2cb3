/*
 * Draws one lazy-list row from items at a given index, dispatching on type to either a food row or
 * a section row. Both paths hand callbacks to FoodScreen.categoryChip, and the scope parameter is
 * not used by the drawing shown here.
 */
package app.menu.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.food.FoodListItemEvents
import app.food.FoodListItemUiState
import app.food.FoodScreen
import app.menu.list.MenuListFood
import app.menu.list.MenuListHeader
import app.menu.list.MenuListItem
import app.ui.compose2.AppColors
import app.ui.common2.ComposeUtils
import app.common.ui.UiHelpers

class LazyItemRenderer(val items: List<Any?>, val callbacks: FoodListItemEvents, val type: Int) {

    // Type 0 renders food rows, any other type renders section rows.
    @Composable
    fun render(scope: LazyItemScope, idx: Int) {
        when (type) {
            0 -> renderFood(scope, idx)
            else -> renderSection(scope, idx)
        }
    }

    @Composable
    fun renderSection(scope: LazyItemScope, idx: Int){
        // Every element must be a MenuListItem or the cast throws; a header gets a spacer of 16
        // and a title, a food a spacer of 8 and a chip.
        val next = items[idx] as MenuListItem
        // Any other MenuListItem subtype renders nothing.
        when (next) {
            is MenuListHeader -> {
                UiHelpers.VerticalSpacer(16)
                ComposeUtils.SectionTitle(next.title)
            }
            is MenuListFood -> {
                UiHelpers.VerticalSpacer(8)
                FoodScreen.categoryChip(item = next.food, callbacks = callbacks)
            }
            else -> {}
        }
    }

    @Composable
    fun renderFood(scope: LazyItemScope, idx: Int){
        val next = items[idx] as FoodListItemUiState
        // The first row gets no top spacer, so the list starts flush; every row, the last
        // included, ends with a spacer and an inset divider.
        if (idx > 0) UiHelpers.VerticalSpacer(8)
        FoodScreen.categoryChip(item = next, callbacks = callbacks)
        UiHelpers.VerticalSpacer(8)
        HorizontalDivider(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
            thickness = 1.dp,
            color = AppColors.dividerColor())
    }

}
