/*
 * Serializable category reference with an optional order index, serialized under a fixed name
 * rather than its own.
 */
package app.food2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.jalbenia.tech.cache.room.entities.menu.DbFoodCategory")
data class DbFoodCategory(
    val categoryId: String? = null,
    val orderIndex: Int? = null
)
