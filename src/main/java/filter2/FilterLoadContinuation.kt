/*
 * Fetches filter items for a query, passing the pending and selected sets, and publishes them as
 * the filter state's items.
 */
package filter2

import com.jalbenia.tech.filter.FilterWidgetViewModel

internal suspend fun FilterWidgetViewModel.loadFilters(query: String) {
    val state = uiState.value

    val filtered = locationUseCase.fetchFilters(
        query = query,
        pending = pendingItems,
        selected = selectedFilters
    )

    // Only items change; every other field comes from the snapshot read before the fetch.
    filterState.value = state.copy(items = filtered)
}
