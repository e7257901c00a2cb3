/*
 * Hands the first selected item's id to the session manager with the user and feature type, and
 * returns early if none is selected.
 */
package app.sort.model

import com.jalbenia.tech.sort.SortByViewModel

suspend fun SortByViewModel.saveSortConfig(config: SortWidgetConfig) {
    val items = sortedItems.value.items
    val selectedOption = items.find { it.isSelected } ?: return
    return sessionManager.saveSortOption(config.userId, config.featureType, selectedOption.id)
}
