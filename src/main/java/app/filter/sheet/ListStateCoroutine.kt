package app.filter.sheet

import app.wrapper.FilterSheetState
import kotlinx.coroutines.CoroutineScope

/**
 * At index 0, asks for page 1 unless a scroll is already running. At any other index, it calls
 * function0 instead.
 */
internal suspend fun CoroutineScope.listStateCoroutine(listState: FilterSheetState, function0: Function0<Unit>) {
    val filterSheetState = listState
    if (filterSheetState.scrollPosition.indexState.currentValue() == 0) {
        // Only request the page when no scroll is already running
        if (!filterSheetState.scrollableState.isBusy()) {
            filterSheetState.requestPage(1)
        }
    } else {
        function0()
    }
}
