/*
 * Collects the owner's shared events through a FilteredFlow into a FetchAdapter, which shares a
 * last-index holder starting at Int.MIN_VALUE.
 */
package app.flow

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class CollectFlowSuspend(
    private val owner: AppComponent,
) {
    suspend operator fun invoke(
        collector: FlowCollector<Any?>
    ) {
        val lastIndex = Ref.IntRef()
        lastIndex.element = Int.MIN_VALUE
        FilteredFlow(owner.sharedEvents, ActivityBackLambda(2, null))
            .collect(FetchAdapter(lastIndex, collector))
    }

}
