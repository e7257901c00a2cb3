/*
 * Sits in a flow chain and transforms each emitted value before passing it on to delegate, with
 * kind choosing the transformation. Kind 0 turns a list of menu categories into unselected chip
 * states. Any other kind treats the value as a search string and emits the repository's matching
 * results.
 */
package app.menu3

import app.food.MenuCategoryChipItemState
import app.menu.MenuCategory
import com.jalbenia.tech.menu.details.MenuDetailsViewModel
import kotlinx.coroutines.flow.FlowCollector

class MenuDetailsCollector(
    val delegate: FlowCollector<Any?>,
    val viewModel: MenuDetailsViewModel,
    val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (this.kind) {
            0 -> {
                val iterable = value as List<MenuCategory>
                val collection = ArrayList<MenuCategoryChipItemState>(iterable.size)
                for (menuCategory in iterable) {
                    collection.add(
                        MenuCategoryChipItemState(
                            id = menuCategory.id,
                            title = menuCategory.title,
                            enabled = if (viewModel.canPickUp) true else menuCategory.enabled,
                            subTitle = menuCategory.subtitle,
                            selected = false
                        )
                    )
                }
                delegate.emit(collection)
                return
            }
            else -> {
                val query = value as String
                // An empty query skips the repository and emits an empty list instead.
                val obj = if (query.length > 0) {
                    viewModel.foodRepository.searchMenu(viewModel.args.businessId, viewModel.getQuery(), query)
                } else {
                    emptyList<Any?>()
                }
                delegate.emit(obj)
                return
            }
        }
    }
}
