package app.util

import network.payment.dto.NetworkBeldedorPaymentDataDto
import network.payment.dto.NetworkPaymentBodyDto
import network.payment.dto.NetworkStripePaymentDataDto
import payment.model.AddPayment
import payment.model.BeldedorAddPaymentData
import payment.model.StripeAddPaymentData

/** An R8-merged holder of app helpers; members are added as their callers need them. */
object FocusUtils {
    /** The body of `order/{orderId}/payment` for a payment: amount, tip, type, user and the gateway's data. */
    internal fun toPaymentBody(addPayment: AddPayment): NetworkPaymentBodyDto = NetworkPaymentBodyDto(
        additionalData = when (val data = addPayment.data) {
            is StripeAddPaymentData -> NetworkStripePaymentDataDto(data.paymentIntentId, data.provider.name.uppercase())
            is BeldedorAddPaymentData -> NetworkBeldedorPaymentDataDto(data.provider.name.uppercase(), data.paymentId)
        },
        amount = addPayment.amount,
        currencyCode = addPayment.currencyCode,
        tip = addPayment.tip,
        type = addPayment.type,
        userId = addPayment.userId,
    )
}
