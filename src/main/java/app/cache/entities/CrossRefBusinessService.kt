/*
 * Links businesses to filter options through serviceId, in the same shape as the category join
 * table. The key (businessId, serviceId) keeps each pair once, and removing either parent row
 * cascades to delete the link.
 */
package app.cache.entities

import androidx.room.Entity
import androidx.room.ForeignKey

@Entity(
    tableName = "business_service_cross_ref",
    primaryKeys = ["businessId", "serviceId"],
    foreignKeys = [
        ForeignKey(
            entity = DbBusinessEntity::class,
            parentColumns = ["id"],
            childColumns = ["businessId"],
            onDelete = ForeignKey.CASCADE
        ),
        ForeignKey(
            entity = DbFilterOptionEntity::class,
            parentColumns = ["id"],
            childColumns = ["serviceId"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
data class CrossRefBusinessService(
    @JvmField
    val businessId: String,
    @JvmField
    val serviceId: String
)
