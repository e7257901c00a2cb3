package network.dto

import kotlinx.serialization.Serializable

/**
 * Facts about an uploaded image: the sizes made of it, which the upload asked for in its "sizes"
 * part.
 */
@Serializable
data class NetworkMetadataDto(val sizes: List<String>? = null)
