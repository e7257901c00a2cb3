package app.details

import app.filters.FilterType
import app.mellalix.MellaLixState
import app.selection.FilterSelection

/** The filter sheet to open: the filter, for the user's address at [latLng], and what it selects. */
data class FilterDetails(val address: String, val latLng: Pair<Double, Double>, val filter: FilterType, val selection: FilterSelection)

/** The id of the user's address: its coordinates as "(lat, lng)"; "" without them. */
val MellaLixState.address: String get() = latLng?.toString().orEmpty()
