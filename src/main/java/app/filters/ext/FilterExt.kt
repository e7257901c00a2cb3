package app.filters.ext

import app.filters.BusinessFilters

/** Whether the user narrowed the search by any category, service, diet or price. */
fun BusinessFilters.isFilterActive(): Boolean =
    !categoryIds.isNullOrEmpty() || !serviceIds.isNullOrEmpty() || !dietaryIds.isNullOrEmpty() || !prices.isNullOrEmpty()
