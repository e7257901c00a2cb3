/*
 * Serializable pair of an optional category id and its order index.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class NetworkFoodCategoryDto(
    val categoryId: String? = null,
    val orderIndex: Int? = null
)
