package cache.award

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is nullable, so any of them may be null.
 */
@Serializable
@SerialName("com.jalbenia.tech.cache.room.entities.award.DbPerkEntity.Visualisation")
data class Visualisation(
    val title: String?,
    val subtitle: String?,
    val stampImageUrl: String?,
    val backgroundImageUrl: String?,
    val backgroundColor: String?,
    val fontColour: String?,
)
