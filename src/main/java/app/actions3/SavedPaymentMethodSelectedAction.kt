/*
 * Action carrying the selected saved PaymentMethodModel, printed as SavedPaymentMethodSelected.
 */
package app.actions3

import methods.PaymentMethodModel

data class SavedPaymentMethodSelectedAction(
    val savedPaymentMethod: PaymentMethodModel,
) : StateMarker {
    override fun toString(): String = "SavedPaymentMethodSelected(savedPaymentMethod=" + savedPaymentMethod + ")"
}
