package network.dto

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so an empty JSON object decodes.
 */
@Serializable
data class Visualisation(
    val title: String? = null,
    val subtitle: String? = null,
    val stampImageUrl: String? = null
)
