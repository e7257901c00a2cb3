package app.wrapper

/** Keeps the category chip of the list's current item in sight. */
object FilterSheetState {
    /** Scrolls [row] to the chip at [index] when that chip is not shown now. */
    suspend fun ensureVisible(row: CartItem, index: Int) {
        if (row.layoutInfo.visibleItemsInfo.none { it.index == index }) row.animateScrollToItem(index)
    }
}
