/*
 * Stripe PaymentData; provider defaults to Stripe and the intent id defaults to null.
 */
package payment.model

data class StripeAddPaymentData(
    val provider: LargeCompositeRecord = LargeCompositeRecord.Stripe,
    val paymentIntentId: String? = null,
) : PaymentData
