package app.network.bodies

import kotlinx.serialization.Serializable

/**
 * The user's diet preferences as the API takes them.
 */
@Serializable
data class UserPreferencesBody(
    val vegan: Boolean,
    val glutenFree: Boolean,
    val halal: Boolean,
)
