/*
 * Holds the payment methods, a nullable current selection, and the isEditing and canDelete flags
 * PaymentMethodContent reads.
 */
package app.actions3

import app.payment2.PaymentMethod

data class PaymentMethodsState(
    val paymentMethods: List<PaymentMethod>,
    val currentSelection: PaymentMethod?,
    val isEditing: Boolean,
    val canDelete: Boolean
) {
    override fun toString(): String =
        "State(paymentMethods=$paymentMethods, currentSelection=$currentSelection, isEditing=$isEditing, canDelete=$canDelete)"
}
