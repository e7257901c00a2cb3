/*
 * Coroutine body that suspends for delayMillis milliseconds and then sets the flag to true. If the
 * coroutine is cancelled during the delay, the flag keeps its old value.
 */
package payment.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class DelayedFlagSetter(
    private val delayMillis: Int,
    private val flag: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(delayMillis.toLong())
        flag.value = true
    }
}
