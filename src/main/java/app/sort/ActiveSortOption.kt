/*
 * Pairs a user with a chosen sort id and feature type.
 */
package app.sort

import app.filters.FeatureType

data class ActiveSortOption(
    val userId: String,
    val sortById: Int,
    val featureType: FeatureType
)
