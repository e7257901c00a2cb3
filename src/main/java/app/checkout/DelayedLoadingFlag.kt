/*
 * Calls the owner's refresh, then sets the state to false and, 500 ms later, back to true.
 */
package app.checkout

import app.runtime.MutableStateHolder
import app.runtime.setValue
import kotlinx.coroutines.delay

private class DelayedLoadingFlag(
    private val owner: ActivityRetainedCImpl,
    private val loadingState: MutableStateHolder
) {

    suspend fun run() {
        owner.onRefresh()
        loadingState.setValue(false)
        delay(500)
        loadingState.setValue(true)
    }
}
