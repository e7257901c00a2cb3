/*
 * Action carrying the saved method to edit, printed under the EditPaymentMethod label.
 */
package app.actions3

import savedmethods.DisplayedSavedMethod

data class EditPaymentMethodAction2(
    val savedPaymentMethod: DisplayedSavedMethod,
) : StateMarker {
    override fun toString(): String = "EditPaymentMethod(savedPaymentMethod=" + savedPaymentMethod + ")"
}
