/*
 * Waits 1.5 seconds when invoked, then sets the shared flag to false.
 */
package app.main

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class HideAfterDelay(private val stateHolder: MutableState<Boolean>) {

    suspend operator fun invoke() {
        delay(1_500)
        stateHolder.value = false
    }
}
