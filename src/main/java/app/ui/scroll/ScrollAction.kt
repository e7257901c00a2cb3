package app.ui.scroll

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Scrolls the list back to its first item in [scope], then runs [action] (MainTabContent's overlay click). */
class ScrollAction(
    private val listState: ListState,
    private val scope: CoroutineScope,
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        scope.launch { listState.animateScrollToItem(0) }
        action()
    }
}
