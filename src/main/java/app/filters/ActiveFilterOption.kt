/*
 * Pairs a filter option id with its filter type to name one selected filter.
 */
package app.filters

data class ActiveFilterOption(
    val id: String,
    val type: FilterType,
)
