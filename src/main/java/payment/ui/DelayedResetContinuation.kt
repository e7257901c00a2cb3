/*
 * Waits 250 ms and then sets the animated value to zero; cancelling the coroutine during the wait
 * skips the reset.
 */
package payment.ui

import androidx.compose.runtime.MutableFloatState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedResetContinuation(
    private val animatedValue: MutableFloatState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(250L)
        animatedValue.floatValue = 0.0f
    }
}
