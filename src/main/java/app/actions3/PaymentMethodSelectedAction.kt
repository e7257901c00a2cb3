/*
 * Action carrying the chosen payment method code, printed as PaymentMethodSelected.
 */
package app.actions3

data class PaymentMethodSelectedAction(
    val selectedPaymentMethodCode: String,
) : StateMarker {
    override fun toString(): String = "PaymentMethodSelected(selectedPaymentMethodCode=" + selectedPaymentMethodCode + ")"
}
