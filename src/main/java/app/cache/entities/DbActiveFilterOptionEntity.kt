package app.cache.entities

import androidx.room.Entity
import app.filters.FeatureType
import app.filters.FilterType

/**
 * Every column is in the key, so a row's presence is the whole state.
 */
@Entity(
    tableName = "active_filter_option",
    primaryKeys = ["id", "userId", "type", "featureType"]
)
data class DbActiveFilterOptionEntity(
    val id: String,
    val userId: String,
    val type: FilterType,
    val featureType: FeatureType
)
