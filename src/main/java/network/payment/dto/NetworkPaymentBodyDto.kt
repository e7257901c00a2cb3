/*
 * Payment request body; additionalData carries Stripe or Beldedor provider details, or null.
 */
package network.payment.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so every value must be passed on construction.
 */
@Serializable
@SerialName("com.jalbenia.tech.network.dto.bodies.payment.NetworkPaymentBodyDto")
internal data class NetworkPaymentBodyDto(
    val additionalData: NetworkAdditionalPaymentData?,
    val amount: Int,
    val currencyCode: String,
    val tip: Int,
    val type: String,
    val userId: String
)
