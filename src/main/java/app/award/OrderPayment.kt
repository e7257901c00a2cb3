package app.award

import kotlinx.serialization.Serializable

/**
 * One payment made for an order: how (type), how much, the tip in it, and its status.
 */
@Serializable
data class OrderPayment(
    val type: String? = null,
    val amount: Int? = null,
    val tip: Int? = null,
    val status: String? = null,
)
