package app.filtering

import app.filters.FilterType

/** The keys filters are selected by. */
object Filters {
    fun keyOf(filter: FilterType): String = filter.name
}
