/*
 * Waits one second when the order was cancelled, then triggers back navigation; otherwise returns
 * at once.
 */
package app.checkout.payment

import kotlinx.coroutines.delay

class DelayedInvokeCoroutine(
    val state: PaymentScreenState,
    val events: PaymentScreenEvents,
) {
    suspend fun execute() {
        if (state.orderDidCancel) {
            delay(1000L)
            events.onBackPressed()
        }
    }
}
