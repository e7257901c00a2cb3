package network.dto

import kotlinx.serialization.Serializable

/**
 * The user's diet preferences as the API sends them.
 */
@Serializable
data class NetworkUserPreferencesDto(
    val vegan: Boolean = false,
    val glutenFree: Boolean = false,
    val halal: Boolean = false,
)
