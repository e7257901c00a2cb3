/*
 * Stripe client values: intent secret and id, customer id and ephemeral key; toString prints all
 * four, secret and key included.
 */
package payment.model

data class StripeData(
    val paymentIntentClientSecret: String,
    val paymentIntentId: String,
    val customerId: String,
    val ephermeralKey: String,
) {
    override fun toString(): String {
        return "StripeData(paymentIntentClientSecret=$paymentIntentClientSecret, paymentIntentId=$paymentIntentId, customerId=$customerId, ephermeralKey=$ephermeralKey)"
    }
}
