package app.cache.entities

import app.filters.FeatureType
import app.filters.FilterType

/**
 * Stores the FeatureType and FilterType enum values, not their names.
 */
data class FilterOptionEntity(
    @JvmField
    val id: String,
    @JvmField
    val locationId: String,
    @JvmField
    val featureType: FeatureType,
    @JvmField
    val filterType: FilterType
)

/** The former name of [FilterOptionEntity]. */
typealias DbFilterOptionEntity = FilterOptionEntity
