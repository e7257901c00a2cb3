/*
 * Builds the full MapAndListUiState for the map-and-list screen from one set of search params plus
 * the latest loading flag, sheet state, screen state, processed places and click filters. The
 * constructor fixes the view model, user, location and params, and invoke is then called once per
 * combined emission. Top-bar text and the sort entry come from the current service type and sort
 * id. The filter chip list is the sort chip followed by one chip per FilterType entry, with
 * selection counts read from the params' filters.
 */
package app.list.state

import app.mellalix.MellaLixState
import app.common.ui.getFeatureLabel
import app.data.config.EmptyText
import app.data.config.ResourceText
import app.data.config.UiText
import app.filters.BusinessFilters
import app.filters.FilterType
import app.filters.SearchBusinessesParams
import app.filters.ui.titleRes
import app.sort.ActiveSortOption
import com.google.android.gms.maps.model.LatLng
import com.jalbenia.tech.mapnlist.MapAndListViewModel

/**
 * One instance is created per search-params emission in MapListLoader.loadUiState, so params stay
 * fixed for its lifetime.
 */
class BuildBottomSheetState(
    private val viewModel: MapAndListViewModel,
    private val userState: MellaLixState,
    private val userLatLng: LatLng?,
    private val params: SearchBusinessesParams
) {
    operator fun invoke(
        isListLoading: Boolean,
        bottomSheetState: BottomSheetUiState,
        screenState: ScreenState,
        loadedPlaces: ProcessedBusinessResult,
        homeScreenClickFilters: ClickFilters
    ): MapAndListUiState {

        val serviceType = viewModel.currentServiceType()
        // May be null when no label exists for this service type and sort id; null becomes
        // EmptyText below.
        val sortLabelRes = getFeatureLabel(serviceType, params.sortBy.id)

        // Chosen by the service type's enum position; position 1 and any position beyond 4 get
        // EmptyText.
        val topAppBarText: UiText = when (viewModel.currentServiceType().ordinal) {
            0 -> ResourceText(2131952533)
            2 -> ResourceText(2131952530)
            3 -> ResourceText(2131952531)
            4 -> ResourceText(2131952532)
            else -> EmptyText
        }

        val sortName: UiText = if (sortLabelRes != null) ResourceText(sortLabelRes) else EmptyText

        val sortedFilterString = SortByState(
            name = sortName,
            option = ActiveSortOption(
                id = userState.userId,
                sortBy = params.sortBy.id,
                serviceType = viewModel.currentServiceType(),
            )
        )

        val latLngBounds = loadedPlaces.latLngBounds
        val places = loadedPlaces.mapItems
        val placesSize = places.size

        val sortValueRes = getFeatureLabel(viewModel.currentServiceType(), params.sortBy.id)

        //filter options: the sort chip first, then one chip per filter type
        val filterOptions = buildList<FilterUiOption> {
            add(
                SortOptionItem(
                    ResourceText(2131952529),
                    if (sortValueRes != null) ResourceText(sortValueRes) else EmptyText
                )
            )
            for (filterType in FilterType.entries) {
                // OpenNow is an on/off chip whose state comes from the home-screen click filters,
                // not from the params.
                if (filterType == FilterType.OpenNow) {
                    add(
                        ToggleFilterItem(
                            filterType.ordinal.toString(),
                            ResourceText(filterType.titleRes()),
                            filterType,
                            homeScreenClickFilters.openNow
                        )
                    )
                } else {
                    val id = filterType.ordinal.toString()
                    val title = ResourceText(filterType.titleRes())
                    val selectedCount = params.filters.selectedCount(filterType)
                    // Ordinals 1 and 4, whose counts come from categories and amenities in
                    // selectedCount, get Extended; ordinal 2, for example, gets Simple.
                    val widgetMode = if (filterType.ordinal != 1 && filterType.ordinal != 4) {
                        FilterWidgetMode.Simple
                    } else {
                        FilterWidgetMode.Extended
                    }
                    add(FilterOptionItem(id, title, selectedCount, filterType, widgetMode))
                }
            }
        }

        return MapAndListUiState(
            topBarText = topAppBarText,
            sheetBounds = latLngBounds,
            userLatLng = userLatLng,
            filtersUiOption = filterOptions,
            sortOptionsDialogState = sortedFilterString,
            filterScreenState = bottomSheetState,
            screenState = screenState,
            isListLoading = isListLoading,
            places = places,
            ""
        )
    }
}

// Number of values selected for the given filter type.
private fun BusinessFilters.selectedCount(filterType: FilterType): Int =
    when (filterType.ordinal) {
        // A null list counts as 0, as does any other ordinal.
        1 -> categories?.size ?: 0
        2 -> priceLevels?.size ?: 0
        3 -> ratings?.size ?: 0
        4 -> amenities?.size ?: 0
        else -> 0
    }
