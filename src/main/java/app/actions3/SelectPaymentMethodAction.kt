/*
 * Wraps one PaymentMethod in a ComposeHelpers data class, compared by it, printed as
 * SelectPaymentMethod.
 */
package app.actions3

import app.payment2.PaymentMethod
import app.ui.util.ComposeHelpers

data class SelectPaymentMethodAction(val paymentMethod: PaymentMethod) : ComposeHelpers() {
    override fun toString(): String = "SelectPaymentMethod(paymentMethod=$paymentMethod)"
}
