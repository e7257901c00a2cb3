/*
 * Serializable request for a business search within maxDistance, narrowed by optional location,
 * open flag, minimum rating and categories, and capped by limit. The constructor without open
 * passes false where the primary one would default to null.
 */
package app.network.bodies

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.jalbenia.tech.network.dto.bodies.FindBusinessBody")
data class FindBusinessBody(
    val location: List<Double>? = null,
    val maxDistance: Double,
    val open: Boolean? = null,
    val minRating: Int? = null,
    val categories: List<String>? = null,
    val limit: Int
) {
    // Sends open = false explicitly
    constructor(
        location: List<Double>?,
        maxDistance: Double,
        minRating: Int?,
        categories: List<String>?,
        limit: Int
    ) : this(location, maxDistance, false, minRating, categories, limit)
}
