package app.list.state

import app.filters.FilterType
import app.selection.FilterSelection

/** What the map-and-list screen shows: its places or an error (the state's screenState). */
typealias LargeCompositeRecord = ScreenState

/** The places are being loaded. */
data object Loading : ScreenState

/** The places are loaded. */
data object Loaded : ScreenState

/** The places the screen was opened for ("type"): all of them or those offering one order type. */
enum class ServiceType { All, EatIn, PickUp, Delivery }

/** The place picked on the map or list; [selectedPlace] is a selection ([NoSelection] for none). */
data class SelectionState(val selectedPlace: FilterSelection, val placeId: String?)

/** What the user does on the map-and-list screen. */
interface MapAndListEvent

/** A filter opened from the filter row, with the sheet mode it opens in. */
data class FilterSelected(val filter: FilterType, val sortBy: FilterWidgetMode) : MapAndListEvent

/** A filter switched on or off in the row. */
data class FilterToggled(val filter: FilterType) : MapAndListEvent

/** The sort sheet opened, in this mode. */
data class SortSelected(val sortBy: FilterWidgetMode) : MapAndListEvent

/** A sort option picked in the sort sheet. */
data class SortPicked(val option: SortByUiChoice) : MapAndListEvent

/** The sort orders the places can be listed in (the backend's sortBy). */
enum class SortByUiChoice(val key: String) { Distance("distance"), Rating("rating"), Name("name") }

/** The sheet closed. */
data object SheetClosed : MapAndListEvent

/** The text typed in the screen's search field. */
data class QueryChanged(val query: String) : MapAndListEvent

/** The sheet's state as the map-and-list state holds it. */
typealias BottomSheetState = MapAndListSheetState
