/*
 * Suspends while collecting the handler's state flow, passing each value to ActivityBackLambda.
 */
package app.actions3

import kotlinx.coroutines.CoroutineScope

class StateCollector(@JvmField val handler: SignupStateHolder) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        handler.stateFlow.collect(ActivityBackLambda(handler, 0))
    }
}
