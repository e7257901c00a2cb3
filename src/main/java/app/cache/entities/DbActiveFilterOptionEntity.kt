/*
 * Room row marking a filter option as active for one user, filter type and feature type. All four
 * columns form the key, so the same selection is stored at most once.
 */
package app.cache.entities

import androidx.room.Entity
import app.filters.FeatureType
import app.filters.FilterType

@Entity(
    tableName = "active_filter_option",
    primaryKeys = ["id", "userId", "type", "featureType"]
)
data class DbActiveFilterOptionEntity(
    @JvmField
    val id: String,
    @JvmField
    val userId: String,
    @JvmField
    val type: FilterType,
    @JvmField
    val featureType: FeatureType
) {
    /** The argument order of the compiled filter query (QueryResultCallable). */
    constructor(feature: FeatureType, filter: FilterType, optionId: String, user: String) : this(optionId, user, filter, feature)
}
