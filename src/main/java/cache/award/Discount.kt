/*
 * Discount terms nested inside a perk and serialized as part of DbPerkEntity.
 */
package cache.award

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only maxRedemptionPerOrder may be null here.
 */
@Serializable
@SerialName("com.jalbenia.tech.cache.room.entities.award.DbPerkEntity.Discount")
data class Discount(
    @JvmField
    val redemption: Int,
    @JvmField
    val maxRedemptionPerOrder: Int?,
    @JvmField
    val currency: String,
    @JvmField
    val max: Int,
    @JvmField
    val min: Int,
)
