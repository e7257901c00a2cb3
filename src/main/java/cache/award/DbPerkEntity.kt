/*
 * Serializable perk record for a merchant; its optional Discount and Visualisation are serialized
 * nested inside it.
 */
package cache.award

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.model2.PerkType

/**
 * The fixed serial name keeps the serialized type name the same if this class is renamed or moved.
 */
@Serializable
@SerialName("com.jalbenia.tech.cache.room.entities.award.DbPerkEntity")
data class DbPerkEntity(
    @JvmField
    val id: String,
    @JvmField
    val merchant: String,
    @JvmField
    val type: PerkType,
    @JvmField
    val name: String,
    @JvmField
    val discount: Discount?,
    @JvmField
    val enabled: Boolean,
    @JvmField
    val visualisation: Visualisation?
)
