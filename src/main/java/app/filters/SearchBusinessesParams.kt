/*
 * Bundles the sort order, business filters, maximum distance, search text and open-now flag for a
 * business search.
 */
package app.filters

import app.sort.SortOrder

data class SearchBusinessesParams(
    val sortBy: SortOrder,
    val filters: BusinessFilters,
    val maxDistance: Int,
    val searchQuery: String,
    val openNow: Boolean
)
