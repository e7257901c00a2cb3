/*
 * Bundles the payment screen's callbacks; every default does nothing, so callers supply only the
 * ones they need.
 */
package app.checkout.payment

data class PaymentScreenEvents(
    val onPaymentSucceeded: () -> Unit = UnitCallback.noOpFirst,
    val onPaymentUnsuccessful: () -> Unit = UnitCallback.noOpSecond,
    val onCancelOrder: () -> Unit = UnitCallback.noOpThird,
    val onBackPressed: () -> Unit = UnitCallback.noOpFourth,
    val startBeldedorPaymentFlow: (Any?) -> Any? = PaymentResultSelector.ignoreResult,
)
