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
) {
    /** The order BusinessRepository builds an option in: its feature and filter type first. */
    constructor(featureType: FeatureType, filterType: FilterType, id: String, locationId: String) : this(id, locationId, featureType, filterType)
}

/** The former name of [FilterOptionEntity]. */
typealias DbFilterOptionEntity = FilterOptionEntity
