package network.payment.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Provider-specific data attached to a payment body
@Serializable
@SerialName("com.jalbenia.tech.network.dto.bodies.payment.NetworkAdditionalPaymentData")
internal sealed interface NetworkAdditionalPaymentData
