package network.dto

import kotlinx.serialization.Serializable

/**
 * All fields are optional, so an empty JSON object decodes to all nulls.
 * Every field defaults to null, so an empty JSON object decodes.
 */
@Serializable
data class Visualisation(
    val title: String? = null,
    val subtitle: String? = null,
    val stampImageUrl: String? = null
)
