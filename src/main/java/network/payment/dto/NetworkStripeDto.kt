/*
 * Carries the Stripe payment intent, customer and key values returned inside a payment response's
 * data.
 */
package network.payment.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field defaults to null, so missing keys decode.
 */
@Serializable
@SerialName("com.jalbenia.tech.network.dto.bodies.payment.NetworkStripeDto")
internal data class NetworkStripeDto(
    val paymentIntentClientSecret: String? = null,
    val paymentIntentId: String? = null,
    val customerId: String? = null,
    val ephermeralKey: String? = null,
)
