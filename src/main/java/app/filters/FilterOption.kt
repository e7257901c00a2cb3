/*
 * Describes one selectable filter: its feature, filter type, id, title and whether it is active.
 */
package app.filters

data class FilterOption(
    val feature: FeatureType,
    val filterType: FilterType,
    val id: String,
    val title: String,
    val isActive: Boolean,
)
