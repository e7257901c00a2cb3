/*
 * Keeps one row of delivery address details per user, because userId alone is the primary key.
 */
package app.cache.entities

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * With NO_ACTION and foreign keys enforced, a delivery option cannot be deleted while an address
 * row still points at it; the delete fails instead of cascading.
 */
@Entity(
    tableName = "address_details",
    foreignKeys = [
        ForeignKey(
            entity = DbDeliveryOptionEntity::class,
            parentColumns = ["id"],
            childColumns = ["deliveryOptionId"],
            onDelete = ForeignKey.NO_ACTION
        )
    ]
)
data class DbAddressDetailsEntity(
    @PrimaryKey
    @JvmField
    val userId: String,
    @JvmField
    val locationId: String,
    @JvmField
    val flatSuitFloor: String,
    @JvmField
    val deliveryOptionId: Int,
    @JvmField
    val instructions: String,
    @JvmField
    val time: Long,
    @JvmField
    val businessOrBuildingName: String
)
