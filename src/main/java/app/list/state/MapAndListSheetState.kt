package app.list.state

import app.details.FilterDetails
import app.sorting.SortDetails

/** The map-and-list screen's sheet: its mode and the filter or sort sheet to open (null: none). */
data class MapAndListSheetState(val sortBy: FilterWidgetMode, val filterDetails: FilterDetails?, val sortDetails: SortDetails?)
