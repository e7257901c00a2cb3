/*
 * Groups the payment-methods widget callbacks, each defaulting to a no-op, together with the
 * nested form events.
 */
package app.payment.widget

data class PaymentMethodsWidgetEvents(
    val onClose: () -> Unit = {},

    val onEdit: () -> Unit = {},

    val onAddNew: () -> Unit = {},
    val onItemSelected: (String?) -> Unit = { _ -> },

    val formEvents: PaymentMethodFormWidgetEvents = PaymentMethodFormWidgetEvents()
)
