package app.filters

/** One search's sort, filters, distance, query and open-now flag (SearchBusinessesParams) under the name RefreshPlacesCoroutine uses. */
typealias PlacesFilter = SearchBusinessesParams

/** The business filters (BusinessFilters) under the name RefreshPlacesCoroutine uses. */
typealias FilterOptions = BusinessFilters
