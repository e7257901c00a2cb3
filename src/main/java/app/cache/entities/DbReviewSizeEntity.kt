/*
 * Stores one size value per businessId, with no foreign key to the business.
 */
package app.cache.entities

import androidx.room.Entity

@Entity(
    tableName = "review_size",
    primaryKeys = ["businessId"]
)
data class DbReviewSizeEntity(
    @JvmField
    val businessId: String,
    @JvmField
    val size: Int
)
