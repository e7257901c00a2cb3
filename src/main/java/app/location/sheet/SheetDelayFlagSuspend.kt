/*
 * Holds a boolean state true for 500 ms, then clears it; cancellation during the delay leaves it
 * true.
 */
package app.location.sheet

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun sheetDelayFlagSuspend(visibleState: MutableState<Boolean>) {
    visibleState.value = true
    delay(500L)
    visibleState.value = false
}
