package network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A reply that carries only a message, under the key "msg".
 */
@Serializable
data class MsgResponse(@SerialName("msg") val message: String? = null)
