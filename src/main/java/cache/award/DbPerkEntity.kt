package cache.award

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.model2.PerkType

/**
 * The serial name stays fixed if this class moves. discount and visualisation may be null.
 */
@Serializable
@SerialName("com.jalbenia.tech.cache.room.entities.award.DbPerkEntity")
data class DbPerkEntity(
    val id: String,
    val merchant: String,
    val type: PerkType,
    val name: String,
    val discount: Discount?,
    val enabled: Boolean,
    val visualisation: Visualisation?
)
