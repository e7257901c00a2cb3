/*
 * Pairs a title and a message as UiText for the payment screen.
 */
package app.checkout.payment

import app.data.config.UiText

data class PaymentScreenInfo(
    val title: UiText,
    val message: UiText,
)
