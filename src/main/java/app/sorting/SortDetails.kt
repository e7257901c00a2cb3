package app.sorting

import app.filters.FeatureType
import app.selection.FilterSelection

/** The sort sheet to open: for the user's address, on this screen, with the place selected there. */
data class SortDetails(val address: String, val featureType: FeatureType, val selectedPlace: FilterSelection)
