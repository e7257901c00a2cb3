/*
 * Suspends while moving a list to an index and reports true before the move and false after it.
 * Afterwards, the cart item and index are passed to FilterSheetState.ensureVisible.
 */
package app.menu3

import app.flow2.ScrollHelper
import app.list.ItemState
import app.list.layoutInfo
import app.wrapper.CartItem
import app.wrapper.FilterSheetState

// Centers the item when it is visible, otherwise jumps to it.
suspend fun scrollToItemCoroutine(
    index: Int,
    onScrollingChanged: (Boolean) -> Unit,
    state: ItemState,
    cartItem: CartItem,
) {
    // A negative index returns before any callback, so scrolling is never reported.
    if (index < 0) {
        return
    }

    onScrollingChanged(true)

    val fixedContainerHeightPx = state.layoutInfo().viewportSize
    val itemInfo = state.layoutInfo().visibleItemsInfo
        .firstOrNull { it.index == index }

    if (itemInfo != null) {
        // For example, a viewport of 1000 and an item size of 200 give a center of 400, and an
        // offset of 700 then scrolls by 300.
        val center = (fixedContainerHeightPx / 2) - (itemInfo.size / 2)
        val delta = (itemInfo.offset - center).toFloat()
        ScrollHelper.animateScrollBy(
            state = state,
            value = delta,
        )
    } else {
        state.scrollToItem(index, 0)
    }

    FilterSheetState.ensureVisible(cartItem, index)
    onScrollingChanged(false)
}
