/*
 * Display settings for a perk, nested in DbPerkEntity, with every field nullable.
 */
package cache.award

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name fixes this type's serialized name apart from its Kotlin package.
 */
@Serializable
@SerialName("com.jalbenia.tech.cache.room.entities.award.DbPerkEntity.Visualisation")
data class Visualisation(
    @JvmField
    val title: String?,
    @JvmField
    val subtitle: String?,
    @JvmField
    val stampImageUrl: String?,
    @JvmField
    val backgroundImageUrl: String?,
    @JvmField
    val backgroundColor: String?,
    @JvmField
    val fontColour: String?,
)
