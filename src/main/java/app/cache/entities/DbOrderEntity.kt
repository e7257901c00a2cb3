/*
 * Carries a cached order as an immutable data class whose fields are exposed to Java as public
 * fields through @JvmField. The nested Payment and Gateway classes carry kotlinx.serialization
 * serializers, so they can be encoded and decoded on their own, while the outer order class has
 * none.
 */
package app.cache.entities

import app.model.OrderStatus
import app.model.OrderType
import kotlinx.serialization.Serializable

/**
 * As a data class, equality, hashCode and copy cover every constructor field. Items, adjustments
 * and payments are typed List<Any?>, so they admit null and mixed elements.
 */
data class DbOrderEntity(
    @JvmField
    val id: String,
    @JvmField
    val userId: String,
    @JvmField
    val userName: String,
    @JvmField
    val businessId: String,
    @JvmField
    val merchantId: String,
    @JvmField
    val orderNo: Int,
    @JvmField
    val type: OrderType,
    @JvmField
    val number: Int,
    @JvmField
    val status: OrderStatus,
    @JvmField
    val currencyCode: String,
    @JvmField
    val subtotal: Int,
    @JvmField
    val total: Int,
    @JvmField
    val timeslot: DbTimeslotEntity?,
    @JvmField
    val createdAt: String,
    @JvmField
    val updatedAt: String,
    @JvmField
    val items: List<Any?>,
    @JvmField
    val adjustments: List<Any?>,
    @JvmField
    val payments: List<Any?>,
    @JvmField
    val source: String,
    @JvmField
    val deliveryAddress: String,
    @JvmField
    val basketNotes: String,
    @JvmField
    val phone: String,
    @JvmField
    val email: String,
    @JvmField
    val comment: String,
    @JvmField
    val deliveryNotes: String
) {
    /**
     * Gateway is nullable, so a payment may carry no gateway details.
     */
    @Serializable
    data class Payment(
        @JvmField
        val id: String,
        @JvmField
        val type: String,
        @JvmField
        val amount: Int,
        @JvmField
        val tip: Int,
        @JvmField
        val currencyCode: String,
        @JvmField
        val refundedAmount: Int,
        @JvmField
        val receiptId: String,
        @JvmField
        val userId: String,
        @JvmField
        val gateway: Gateway?,
        @JvmField
        val collected: Boolean,
        @JvmField
        val last4: String
    ) {
        /**
         * Nested inside Payment, so Java code sees it as DbOrderEntity.Payment.Gateway.
         */
        @Serializable
        data class Gateway(
            @JvmField
            val provider: String,
            @JvmField
            val paymentIntentId: String,
            @JvmField
            val paymentMethodId: String,
            @JvmField
            val applicationFeeAmount: Int
        )
    }
}
