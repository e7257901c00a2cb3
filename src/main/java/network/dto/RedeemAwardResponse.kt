package network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import network.awards.NetworkAwardDto

/**
 * The reply of nfc/redeem: a message and the award the user got.
 */
@Serializable
data class RedeemAwardResponse(@SerialName("msg") val message: String? = null, val award: NetworkAwardDto? = null)
