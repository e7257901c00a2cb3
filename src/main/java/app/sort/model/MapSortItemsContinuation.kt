/*
 * Maps the view model's current sort options into UI items, flagging an item selected only when
 * its id equals the active option's sortById, so a null active option selects none.
 */
package app.sort.model

import com.jalbenia.tech.sort.SortByViewModel
import app.filters.FeatureType
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<UiState>.mapSortItems(
    viewModel: SortByViewModel,
    config: SortWidgetConfig
) {
    // Only the nearby list and the map-and-list screen have options; other feature types emit empty.
    val sortItems = when (config.featureType) {
        FeatureType.Nearby,
        FeatureType.Map -> viewModel.sortState.value

        else -> emptyList()
    }
        .map { sortByItem ->
            SortByUiItem(
                id = sortByItem.id,
                uiText = sortByItem.uiText,
                isSelected = config.activeSortOption?.let { sortByItem.id == it.sortById } ?: false
            )
        }

    // One UiState is emitted per call, even when the list is empty.
    emit(
        UiState(
            items = sortItems
        )
    )
}
