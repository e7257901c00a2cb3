/*
 * Moves the bottom bar selection to the chip whose id matches item, looking up its position in the
 * current screen state.
 */
package app.menu3

import app.food.MenuCategoryChipItemState
import com.jalbenia.tech.menu.details.MenuDetailsViewModel

class SelectItemAction(
    val viewModel: MenuDetailsViewModel,
    val item: MenuCategoryChipItemState
) {
    suspend operator fun invoke() {
        val index = ((viewModel.screenState.value as MenuDetailsScreenState).bottomBarItems as List<MenuCategoryChipItemState>?)?.indexOfFirst { it.id == item.id }
        val index_local = index ?: -1
        // A missing list or an unknown id gives -1, which leaves the selection unchanged.
        if (index_local >= 0) {
            viewModel.uiState.value = (viewModel.uiState.value as UserActions).copy(selectedBottomBarItemIndex = index_local)
        }
    }
}
