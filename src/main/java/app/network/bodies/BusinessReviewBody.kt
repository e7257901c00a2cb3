/*
 * Review request body whose showForPlace defaults to true and, being @Required, is always
 * serialized.
 */
package app.network.bodies

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class BusinessReviewBody(
    val rating: Double,
    @Required
    val showForPlace: Boolean = true,
    val text: String
)
