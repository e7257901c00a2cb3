// Thin adapter: H.E_2 is androidx.compose.foundation.lazy.LazyListState.
package H

typealias E_2 = androidx.compose.foundation.lazy.LazyListState

/** `e(index, offset)` = LazyListState.scrollToItem(index, scrollOffset). */
suspend fun E_2.e(index: Int, scrollOffset: Int) = scrollToItem(index, scrollOffset)

/** `l(index)` = scrollToItem(index) (offset 0); the decompiled static form `E_2.l(state, index)`. */
suspend fun E_2.l(index: Int) = scrollToItem(index)
