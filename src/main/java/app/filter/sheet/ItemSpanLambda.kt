package app.filter.sheet

import grid.ItemSizeUtils
import grid.ItemSpanResult
import grid.LazyItemScope
import model.ItemInfo
import kotlin.jvm.internal.Lambda

/**
 * Span of a list item: items with a negative id take the full span, others a single cell.
 */
internal class ItemSpanLambda(arity: Int) : Function2<LazyItemScope, ItemInfo, ItemSpanResult>, Lambda<ItemSpanResult>(arity) {

    override fun invoke(p0: LazyItemScope, p1: ItemInfo): ItemSpanResult {
        val lazyItemScope = p0
        val itemInfo = p1

        // A negative id marks a header. For example, id -1 takes FULL_SPAN, while id 0 or id 5
        // takes one cell.
        val itemIsHeader = itemInfo.item.id < 0
        val fullSpanWidth = ItemSizeUtils.fullSpanSize(if (itemIsHeader) LazyItemScope.FULL_SPAN else 1)
        return ItemSpanResult(fullSpanWidth)
    }

    companion object {
        val itemSpan = ItemSpanLambda(2)
    }
}
