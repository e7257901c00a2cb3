package app.menu3

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

/**
 * Scrolls the given list back to its first item.
 */
class RefreshMenuDetailsCoroutine(
    private val listState: LazyListState,
) : suspend (CoroutineScope) -> Unit {
    /**
     * scrollToItem jumps to index 0 without animation. It suspends, so it needs a coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        listState.scrollToItem(0)
    }
}
