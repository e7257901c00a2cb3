/*
 * Wrapper whose stripeData is null when no Stripe details are present.
 */
package payment.model

data class ReceivedPaymentData(
    val stripeData: StripeData?,
)
