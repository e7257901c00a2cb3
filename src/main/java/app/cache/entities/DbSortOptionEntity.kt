/*
 * Stores a sortById for each combination of id, feature type and user, which together form the
 * key.
 */
package app.cache.entities

import androidx.room.Entity
import app.filters.FeatureType

@Entity(
    tableName = "sort_option",
    primaryKeys = ["id", "featureType", "userId"]
)
data class DbSortOptionEntity(
    @JvmField
    val id: Long,
    @JvmField
    val featureType: FeatureType,
    @JvmField
    val userId: String,
    @JvmField
    val sortById: Int
)
