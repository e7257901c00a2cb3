/*
 * Waits 200 milliseconds, then calls a on the scroll state; cancelling during the wait skips the
 * call.
 */
package app.ui.text

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import q0.n_2
import q0.a

class DelayThenRunLambda(val scrollState: n_2) {
    suspend fun invoke(scope: CoroutineScope) {
        delay(200L)
        scrollState.a()
    }
}
