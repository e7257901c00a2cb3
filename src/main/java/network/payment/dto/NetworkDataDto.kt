/*
 * Wraps provider-specific response data; only a Stripe block exists, and it defaults to null when
 * absent.
 */
package network.payment.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.jalbenia.tech.network.dto.bodies.payment.NetworkDataDto")
internal data class NetworkDataDto(
    val stripe: NetworkStripeDto? = null,
)
