/*
 * Stored payment with amount, tip, refunded amount, receipt, optional gateway and card last4;
 * toString prints every field under the name Payment instead of Payment2.
 */
package payment.model

data class Payment2(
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
    val last4: String,
) {
    override fun toString(): String {
        return "Payment(id=$id, type=$type, amount=$amount, tip=$tip, currencyCode=$currencyCode, refundedAmount=$refundedAmount, receiptId=$receiptId, userId=$userId, gateway=$gateway, collected=$collected, last4=$last4)"
    }
}
