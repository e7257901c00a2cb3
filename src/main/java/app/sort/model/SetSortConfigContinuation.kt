/*
 * Replaces the view model's sortOption value with the given config.
 */
package app.sort.model

import com.jalbenia.tech.sort.SortByViewModel

suspend fun SortByViewModel.setSortConfig(config: SortWidgetConfig) {
    sortOption.value = config
}
