package app.checkout.state

import app.fetch.PaymentPending
import payment.PaymentProvider

/** Nothing started yet: the payment screen's first state. */
data object AwardResponse : PaymentPending()

/**
 * The order [orderId] waits for the user to pay [amount] (minor units of [currencyCode]) through
 * [provider]: a card or wallet payment of the gateway's [paymentIntentId], or the Beldedor screen
 * opened with [publishableKey]. Only an order in this state can be cancelled from the payment screen.
 */
data class WaitingForPaymentConfirmationState(
    val orderId: String,
    val provider: PaymentProvider,
    val amount: Int,
    val currencyCode: String,
    val paymentIntentId: String,
    val publishableKey: String,
) : PaymentPending()
