/*
 * Bundles the method list, processing flag, selection and saved-method details into one value
 * whose data class equality compares every field. toString prints it as State(...) and labels the
 * list displayablePaymentMethods.
 */
package app.actions3

import savedmethods.DisplayedSavedMethod
import selection.PaymentSelection
import java.util.ArrayList

data class PaymentMethodsState2(
    val paymentMethods: ArrayList<Any?>,
    val isProcessing: Boolean,
    val selection: PaymentSelection?,
    val displayedSavedPaymentMethod: DisplayedSavedMethod?,
    val availableSavedPaymentMethodAction: SavedPaymentMethodAction,
) {
    override fun toString(): String =
        "State(displayablePaymentMethods=" + paymentMethods + ", isProcessing=" + isProcessing +
            ", selection=" + selection + ", displayedSavedPaymentMethod=" + displayedSavedPaymentMethod +
            ", availableSavedPaymentMethodAction=" + availableSavedPaymentMethodAction + ")"
}
