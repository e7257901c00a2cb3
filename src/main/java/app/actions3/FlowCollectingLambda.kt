/*
 * Suspends while collecting owner.stateFlow, handing each emission to an ActivityBackLambda built
 * with owner and 1.
 */
package app.actions3

import kotlinx.coroutines.CoroutineScope

class FlowCollectingLambda(
    val owner: ActivityRetainedCImpl,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val flow = owner.stateFlow
        flow.collect(ActivityBackLambda(owner, 1))
    }
}
