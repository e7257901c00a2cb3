package app.cache.entities

import app.filters.FeatureType
import app.filters.FilterType

/**
 * Stores the FeatureType and FilterType enum values, not their names.
 */
data class DbFilterOptionEntity(
    val id: String,
    val locationId: String,
    val featureType: FeatureType,
    val filterType: FilterType
)
