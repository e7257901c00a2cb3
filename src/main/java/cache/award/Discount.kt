package cache.award

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only maxRedemptionPerOrder may be null, and no field has a default.
 */
@Serializable
@SerialName("com.jalbenia.tech.cache.room.entities.award.DbPerkEntity.Discount")
data class Discount(
    val redemption: Int,
    val maxRedemptionPerOrder: Int?,
    val currency: String,
    val max: Int,
    val min: Int,
)
