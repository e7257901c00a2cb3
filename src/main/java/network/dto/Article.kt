package network.dto

import kotlinx.serialization.Serializable

/**
 * An article of a business as the API sends it; only id and businessId are required.
 */
@Serializable
data class Article(
    val id: String,
    val businessId: String,
    val title: String? = null,
    val description: String? = null,
    val mediaLinks: List<String>? = null,
    val hidden: Boolean? = null,
    val createdAt: String? = null,
)
