/*
 * Caches which businesses are listed for a given latLngId and feature type. All four columns form
 * the key, so one business can recur under different ids. Only businessId is a foreign key, and
 * deleting the business cascades to its rows.
 */
package app.cache.entities

import androidx.room.Entity
import androidx.room.ForeignKey
import app.filters.FeatureType

@Entity(
    tableName = "cross_ref_paged_businesses",
    primaryKeys = ["id", "businessId", "latLngId", "featureType"],
    foreignKeys = [
        ForeignKey(
            entity = DbBusinessEntity::class,
            parentColumns = ["id"],
            childColumns = ["businessId"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
data class CrossRefPagedBusinesses(
    @JvmField
    val id: Long,
    @JvmField
    val latLngId: String,
    @JvmField
    val featureType: FeatureType,
    @JvmField
    val businessId: String
)
