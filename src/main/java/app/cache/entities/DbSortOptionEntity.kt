package app.cache.entities

import androidx.room.Entity
import app.filters.FeatureType

/**
 * sortById is not in the key, so each id, feature type and user pair holds one choice.
 */
@Entity(
    tableName = "sort_option",
    primaryKeys = ["id", "featureType", "userId"]
)
data class DbSortOptionEntity(
    val id: Long,
    val featureType: FeatureType,
    val userId: String,
    val sortById: Int
)
