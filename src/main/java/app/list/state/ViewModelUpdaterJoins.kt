package app.list.state

import app.selection.NoSelection
import app.sort.ActiveSortOption
import app.sort.model.SortWidgetConfig
import app.sorting.SortDetails
import kotlinx.coroutines.flow.StateFlow

// The names ViewModelUpdater's sort branch reads the map-and-list view model's state by.

/** The sheet's mode: the filter-widget mode the view model's sheet state holds. */
typealias ListMode = FilterWidgetMode

/** A view-model flow read as the state flow it already is. */
val <T> StateFlow<T>.stateFlow: StateFlow<T> get() = this

/** The list's active sort option. */
val SortByState.activeSort: ActiveSortOption? get() = option

/**
 * The sheet in [mode] with the sort sheet opened for [sortWidgetConfig]'s feature (what the view
 * model's SortSelected opens), or closed when it is null.
 */
fun MapAndListSheetState.copy(mode: FilterWidgetMode = sortBy, sortWidgetConfig: SortWidgetConfig?) = copy(
    sortBy = mode,
    sortDetails = sortWidgetConfig?.let {
        SortDetails(sortDetails?.address.orEmpty(), it.featureType, sortDetails?.selectedPlace ?: NoSelection)
    },
)
