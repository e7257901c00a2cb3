/*
 * When state is true at launch, waits 1.5 seconds and then calls whatever callback onDelayed holds
 * at that moment; otherwise it returns at once.
 */
package payment.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedCallbackContinuation(
    private val state: MutableState<Boolean>,
    private val onDelayed: MutableState<Function0<Unit>>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (state.value) {
            delay(1500L)
            onDelayed.value.invoke()
        }
    }
}
