package network.dto

import kotlinx.serialization.Serializable

/**
 * The reply of nfc/token: a token to write to the tag.
 */
@Serializable
data class NfcTokenResponse(val token: String? = null)
