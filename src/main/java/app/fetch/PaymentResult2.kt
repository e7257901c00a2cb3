package app.fetch

/**
 * Where a payment for an order stands, as the payment screen shows it (its title and message, its
 * progress icon). PaymentPending covers the states without a text of their own (nothing started
 * yet, waiting for the user to pay); PaymentStatus the outcomes the gateway or the server reports.
 */
sealed class PaymentResult2

/** No text to show yet: the payment hasn't started or waits for the user. */
abstract class PaymentPending : PaymentResult2()

/** The payment failed with the gateway's or the server's message. */
data class PaymentErrorState(val message: String) : PaymentResult2()

/** The order [orderId] is paid. */
data class PaymentSuccessState(val orderId: String) : PaymentResult2()

sealed class PaymentStatus : PaymentResult2()

/** The card or wallet was declined. */
data object PaymentDeclined : PaymentStatus()

data object PaymentCancelled : PaymentStatus()

data object PaymentStatusError : PaymentStatus()

data object PaymentExpired : PaymentStatus()

/** The gateway took the payment; the server is recording it. */
data object ConfirmingPaymentState : PaymentStatus()
