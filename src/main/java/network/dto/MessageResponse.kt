package network.dto

import kotlinx.serialization.Serializable

/**
 * A reply that carries only a message.
 */
@Serializable
data class MessageResponse(val message: String? = null)
