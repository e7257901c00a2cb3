/*
 * Links an owner business to a similar business, one row per pair, with no foreign keys or
 * cascades.
 */
package app.cache.entities

import androidx.room.Entity

@Entity(
    tableName = "similar_business_cross_ref",
    primaryKeys = ["ownerBusinessId", "businessId"],
)
data class CrossRefSimilarBusiness(
    @JvmField
    val ownerBusinessId: String,
    @JvmField
    val businessId: String
)
