/*
 * Bundles the payment-form callbacks; every one defaults to a shared no-op, so callers override
 * only the events they handle.
 */
package app.payment.widget

data class PaymentMethodFormWidgetEvents(
    val onScanCard: () -> Unit = EmptyLambda.noOpA,
    val onCardNumberChanged: (String) -> Unit = ConstraintLambda.ignoreStringA,
    val onMmYyChanged: (String) -> Unit = ConstraintLambda.ignoreStringB,
    val onCvcChanged: (String) -> Unit = ConstraintLambda.ignoreStringC,
    val onSave: () -> Unit = EmptyLambda.noOpB
)
