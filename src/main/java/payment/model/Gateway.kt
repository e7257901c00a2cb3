/*
 * Provider, intent, method and application fee details held by a Payment2.
 */
package payment.model

data class Gateway(
    val provider: String,
    val paymentIntentId: String,
    val paymentMethodId: String,
    val applicationFeeAmount: Int,
)
