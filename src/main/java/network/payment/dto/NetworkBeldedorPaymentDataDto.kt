/*
 * Carries a Beldedor payment id in a payment body's additionalData, as one subtype of the sealed
 * provider-data interface.
 */
package network.payment.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name tags this subtype when additionalData is encoded polymorphically.
 */
@Serializable
@SerialName("com.jalbenia.tech.network.dto.bodies.payment.NetworkBeldedorPaymentDataDto")
internal data class NetworkBeldedorPaymentDataDto(
    val provider: String,
    val paymentId: String
) : NetworkAdditionalPaymentData {
    /**
     * Fixes provider to BELDEDOR; decoding still uses the primary constructor.
     */
    constructor(paymentId: String) : this(
        provider = "BELDEDOR",
        paymentId = paymentId
    )
}
