package app.cache.entities

import app.model.OrderStatus
import app.model.OrderType
import kotlinx.serialization.Serializable

/**
 * Only timeslot may be null. Items, adjustments and payments are List<Any?>, so their element
 * types are not checked when an entity is built.
 */
data class DbOrderEntity(
    val id: String,
    val userId: String,
    val userName: String,
    val businessId: String,
    val merchantId: String,
    val orderNo: Int,
    val type: OrderType,
    val number: Int,
    val status: OrderStatus,
    val currencyCode: String,
    val subtotal: Int,
    val total: Int,
    val timeslot: DbTimeslotEntity?,
    val createdAt: String,
    val updatedAt: String,
    val items: List<Any?>,
    val adjustments: List<Any?>,
    val payments: List<Any?>,
    val source: String,
    val deliveryAddress: String,
    val basketNotes: String,
    val phone: String,
    val email: String,
    val comment: String,
    val deliveryNotes: String
) {
    @Serializable
    data class Payment(
        val id: String,
        val type: String,
        val amount: Int,
        val tip: Int,
        val currencyCode: String,
        val refundedAmount: Int,
        val receiptId: String,
        val userId: String,
        val gateway: Gateway?,
        val collected: Boolean,
        val last4: String
    ) {
        @Serializable
        data class Gateway(
            val provider: String,
            val paymentIntentId: String,
            val paymentMethodId: String,
            val applicationFeeAmount: Int
        )
    }
}
