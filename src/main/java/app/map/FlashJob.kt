/*
 * Raises flashState for 500 ms and then lowers it. DebounceJob cancels a running instance before
 * it starts a new one.
 */
package app.map

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class FlashJob(
    private val flashState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flashState.value = true
        delay(500)
        flashState.value = false
    }
}
