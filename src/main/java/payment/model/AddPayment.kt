/*
 * Request to record a payment, pairing provider-specific PaymentData with amount, tip and
 * identifiers.
 */
package payment.model

data class AddPayment(
    val data: PaymentData,
    val amount: Int,
    val currencyCode: String,
    val tip: Int,
    val type: String,
    val userId: String,
    val businessId: String,
    val merchantId: String,
    val orderId: String,
)
