// Part of the Beldedor payment SDK stand-in (see BeldedorPaymentActivity): the outcome of a payment
// screen, and the gateway that answers it.
package com.beldedor.android.sdk

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class PaymentResult : Parcelable {
    @Parcelize
    data class Completed(val payment: Payment) : PaymentResult()

    @Parcelize
    data class Failed(val message: String) : PaymentResult()
}

@Parcelize
data class Payment(val id: String, val orderId: String, val amount: Int) : Parcelable

/** The gateway: it declines every charge unless a test sets [acceptPayments]. */
object BeldedorGateway {
    @Volatile
    var acceptPayments = false
    private var count = 0

    @Synchronized
    fun charge(publishableKey: String, orderId: String, amount: Int, description: String): PaymentResult =
        if (acceptPayments) PaymentResult.Completed(Payment("bel-pay-${++count}", orderId, amount))
        else PaymentResult.Failed("Payment declined")
}
