/*
 * Waits 1.5 seconds, then calls onFinished on the state. The state must be an ActionDone or the
 * cast throws, and cancellation during the wait skips the call.
 */
package payment.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import status.ActionDone
import status.ActionState

internal class DelayedInvokeCoroutine(
    private val state: ActionState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(1500L)
        (state as ActionDone).onFinished()
    }
}
