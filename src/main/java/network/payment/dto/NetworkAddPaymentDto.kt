/*
 * Holds a payment response whose fields all default to null, so missing keys decode; Stripe
 * details sit under data.
 */
package network.payment.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.jalbenia.tech.network.dto.bodies.payment.NetworkAddPaymentDto")
internal data class NetworkAddPaymentDto(
    val code: String? = null,
    val httpCode: Int? = null,
    val message: String? = null,
    val data: NetworkDataDto? = null
)
