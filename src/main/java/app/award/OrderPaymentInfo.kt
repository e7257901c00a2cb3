package app.award

import kotlinx.serialization.Serializable

/**
 * How an order is paid: the payment type and whether it is paid.
 */
@Serializable
data class OrderPaymentInfo(
    val type: String? = null,
    val status: String? = null,
)
