/*
 * Binds one item to a callback, giving a no-argument handler that passes it.
 */
package app.menu3

import app.food.MenuCategoryChipItemState

class InvokeWithItemLambda(
    private val action: (MenuCategoryChipItemState) -> Unit,
    private val item: MenuCategoryChipItemState,
) : () -> Unit {

    override fun invoke() {
        action(item)
    }
}
