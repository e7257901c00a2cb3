package network.payment.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Unlike the Beldedor constructor, callers must supply provider here.
 */
@Serializable
@SerialName("com.jalbenia.tech.network.dto.bodies.payment.NetworkStripePaymentDataDto")
internal data class NetworkStripePaymentDataDto(
    val paymentIntentId: String? = null,
    val provider: String,
) : NetworkAdditionalPaymentData
