/*
 * Holds card number, expiry and CVC text and the button-enabled flag, defaulting to empty or
 * false.
 */
package app.payment.widget

data class PaymentMethodFormWidgetState(
    val cardNumber: String = "",
    val mmYy: String = "",
    val cvc: String = "",
    val isButtonEnabled: Boolean = false,
)
