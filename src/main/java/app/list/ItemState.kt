package app.list

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState

/** The scroll state of a vertical list of items (the list's LazyListState). */
typealias ItemState = LazyListState

/** The list's visible height in pixels and the items it shows now. */
data class ItemLayout(val viewportSize: Int, val visibleItemsInfo: List<LazyListItemInfo>)

fun ItemState.layoutInfo(): ItemLayout = ItemLayout(layoutInfo.viewportSize.height, layoutInfo.visibleItemsInfo)
