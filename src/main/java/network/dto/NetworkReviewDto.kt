/*
 * Serializable review record; only id and businessId are required, and every other field defaults
 * to null when absent.
 */
package network.dto

import kotlinx.serialization.Serializable

@Serializable
data class NetworkReviewDto(
    val id: String,
    val businessId: String,
    val user: NetworkUserDto? = null,
    val text: String? = null,
    val showForPlace: Boolean? = null,
    val rating: Double? = null,
    val createdAt: String? = null,
    val updatedAt: String? = null
)
