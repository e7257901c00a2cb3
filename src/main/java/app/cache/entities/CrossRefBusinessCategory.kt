/*
 * Joins businesses to filter options referenced as categories, in a Room many-to-many table. The
 * composite key stores each pair once, and deleting either the business or the filter option
 * deletes its rows.
 */
package app.cache.entities

import androidx.room.Entity
import androidx.room.ForeignKey

@Entity(
    tableName = "business_category_cross_ref",
    primaryKeys = ["businessId", "categoryId"],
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
            childColumns = ["categoryId"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
data class CrossRefBusinessCategory(
    @JvmField
    val businessId: String,
    @JvmField
    val categoryId: String
)
