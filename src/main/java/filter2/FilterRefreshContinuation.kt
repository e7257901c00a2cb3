/*
 * Reloads the user's saved filters and rebuilds the pending list and the selected ids from them.
 * It then publishes items grouped by initial together with a fresh button title. If no user id is
 * available it returns before touching any state.
 */
package filter2

import com.jalbenia.tech.filter.FilterWidgetViewModel

internal suspend fun FilterWidgetViewModel.refreshFilters(
    config: FilterWidgetConfig,
    isHavingSearch: Boolean
) {
    val userId = fetchUserId() ?: return

    val sessionId = userIdUseCase()
    val favorites = savedFilterRepository.fetch(
        sessionId = sessionId,
        userId = userId,
        featureType = config.featureType,
        filterType = config.type
    )

    pendingItems.clear()
    pendingItems.addAll(favorites)

    selectedFilters.clear()
    // The selection starts as the ids of the saved filters marked active.
    selectedFilters.addAll(
        pendingItems.filter { it.isActive }.map { it.id }
    )

    val current = filterState.value

    val grouped = flagSectionProvider.groupByInitial(
        favorites,
        isHavingSearch
    )

    filterState.value = current.copy(
        buttonText = buildFilterTitle(),
        items = grouped
    )

    // Cleared last, after the new state is published.
    searchJob = null
}
