package app.filters

/**
 * Carries both feature and filter type, plus a display name and active flag.
 */
data class FilterOption(
    val featureType: FeatureType,
    val filterType: FilterType,
    val id: String,
    val name: String,
    val isActive: Boolean,
)
